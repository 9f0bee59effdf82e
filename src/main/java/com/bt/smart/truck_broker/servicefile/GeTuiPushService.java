/*
 * Subclasses the Getui SDK PushService without overriding anything, so it inherits all its
 * behavior.
 */
package com.bt.smart.truck_broker.servicefile;

import com.igexin.sdk.PushService;

public class GeTuiPushService extends PushService {
}
