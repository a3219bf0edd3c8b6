/*
 * ActiveAndroid model stored in the "tasks" table. It holds an hour, a minute and a task code,
 * plus a hash built from their decimal digits.
 */
package me.ibrahimsn.applock.data.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(id = "_task_id", name = "tasks")
public class SchTask extends Model {

    @Column(name = "task_hour")
    private Integer hour;

    @Column(name = "task_minute")
    private Integer minute;

    @Column(name = "task_task")
    private Integer task;

    @Column(name = "task_hash")
    private Integer hash;

    public SchTask() {

    }

    public SchTask(int hour, int minute, int task) {
        this.hour = hour;
        this.minute = minute;
        this.task = task;

        // Joins the decimal digits as text and parses the result. For example, hour 9, minute 30
        // and task 1 give "9301", so the hash is 9301.
        this.hash = Integer.parseInt(hour + "" + minute + task);
    }

    public Integer getHour() {
        return hour;
    }

    public Integer getMinute() {
        return minute;
    }

    public Integer getTask() {
        return task;
    }

    public Integer getHash() {
        return hash;
    }
}
