/*
 * An empty FileProvider subclass that inherits all behaviour unchanged under its own class name.
 */
package com.bt.smart.truck_broker.utils;

import android.support.v4.content.FileProvider;

public class BuglyFileProvider extends FileProvider {
}
