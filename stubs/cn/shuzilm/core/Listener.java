/*
 * STAND-IN, not product code: the device-analytics SDK's answer callback, written from the
 * shumeng plug-in's calls, for runs and tests on this machine.
 */
package cn.shuzilm.core;

public interface Listener {

    void handler(String value);
}
