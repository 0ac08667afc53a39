package com.eltatix.businesscircle.model;

/**
 * The detail of one collection-order record. No screen reads a member of it yet.
 */
public class CollectionOrderRecordDetailMode {
}
