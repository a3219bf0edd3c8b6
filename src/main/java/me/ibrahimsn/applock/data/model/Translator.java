package me.ibrahimsn.applock.data.model;

/**
 * Final pair of a name and its link, read straight from the fields.
 */
public class Translator {

    public final String name;
    public final String url;

    public Translator(String name, String url) {
        this.name = name;
        this.url = url;
    }

}
