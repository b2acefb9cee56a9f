package com.obletra.imageselect.model;

/**
 * One directory of images: its path, its name as shown (the last path segment with its slash),
 * its newest image and how many images it holds.
 */
public class Folder {

    private String path;
    private String name;
    private String first;
    private int size;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** Full path of the folder's newest image, shown as its cover. */
    public String getFirst() {
        return first;
    }

    public void setFirst(String first) {
        this.first = first;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
