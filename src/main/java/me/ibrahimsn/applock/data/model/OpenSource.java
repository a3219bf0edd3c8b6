package me.ibrahimsn.applock.data.model;

/**
 * A library's author and name, read straight from the fields.
 */
public class OpenSource {

    public final String author;
    public final String name;

    public OpenSource(String author, String name) {
        this.author = author;
        this.name = name;
    }

}
