/*
 * Extends Moral with a list of Classes entries, so a record carries every Moral field plus that
 * list.
 */
package com.lorvarel.content.bean.inspection;

import com.lorvarel.content.bean.classes.Classes;

import java.io.Serializable;
import java.util.List;

public class ClassMoral extends Moral implements Serializable {

    private List<Classes> classList;

    public List<Classes> getClassList() {
        return classList;
    }

    public void setClassList(List<Classes> mClassList) {
        this.classList = mClassList;
    }
}
