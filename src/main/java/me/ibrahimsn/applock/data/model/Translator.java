package me.ibrahimsn.applock.data.model;

/**
 * A translator's name and language, read straight from the fields.
 */
public class Translator {

    public final String name;
    public final String language;

    public Translator(String name, String language) {
        this.name = name;
        this.language = language;
    }

}
