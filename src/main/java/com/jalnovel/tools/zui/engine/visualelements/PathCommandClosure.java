/*
 * Declares a package-private class that has no fields or methods.
 */
package com.jalnovel.tools.zui.engine.visualelements;

class PathCommandClosure {}
