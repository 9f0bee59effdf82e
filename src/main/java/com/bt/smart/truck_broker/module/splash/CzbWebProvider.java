/*
 * Adds nothing to FileProvider and serves files with its inherited behavior.
 */
package com.bt.smart.truck_broker.module.splash;

import android.support.v4.content.FileProvider;

public class CzbWebProvider extends FileProvider {
}
