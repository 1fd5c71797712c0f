package com.valmenix.meifabao.util.plist.domain;

/**
 * A value of a property list: a Dict or a String.
 */
public abstract class PListObject {
}
