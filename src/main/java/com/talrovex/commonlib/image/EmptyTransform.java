package com.talrovex.commonlib.image;

/**
 * Empty
 *
 */
public class EmptyTransform {
}
