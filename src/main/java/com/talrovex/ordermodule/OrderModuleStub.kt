/*
 * An empty class with no members, constructor parameters or behaviour.
 */
package com.talrovex.ordermodule

class OrderModuleStub
