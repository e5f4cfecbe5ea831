/*
 * STAND-IN, not product code: the hot-update SDK's update-query callback, written from the
 * lebian plug-in's calls, for runs and tests on this machine.
 */
package com.excelliance.assetsonly;

public interface IQueryUpdateCallback {

    /** @param result LebianSdk.UPDATE_NONE or LebianSdk.UPDATE_AVAILABLE */
    void onUpdateResult(int result);
}
