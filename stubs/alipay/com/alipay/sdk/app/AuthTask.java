// Stands in for the Alipay SDK's AuthTask (com.alipay.sdk:alipaysdk-android is not served): only
// the completion signal (obfuscated ͳ) the SDK's H5 callback gives. No sign-in is made here.
package com.alipay.sdk.app;

/** An Alipay authorisation task; ͳ marks its page finished and wakes whoever waits on it. */
public class AuthTask {
    /**
     * No authV2 here, unlike Alipay's AuthTask.
     */
    public boolean finished;

    public synchronized void ͳ() {
        finished = true;
        notifyAll();
    }
}
