/*
 * Declares no fields or methods, so its instances carry no data.
 */
package com.eltatix.businesscircle.model;

public class RandomFullReductionModel {
}
