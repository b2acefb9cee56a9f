package com.lorvarel.content.bean.inspection;

import java.io.Serializable;

/**
 * A moral-education record of one student, as listed in a student's score items
 * (MoralScoreItem.behaviorList); it carries the fields of every Moral record.
 */
public class StudentMoral extends Moral implements Serializable {
}
