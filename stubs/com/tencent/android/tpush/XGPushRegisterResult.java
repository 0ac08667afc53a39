// Stand-in for the push service's registration result (com.tencent.android.tpush): the app only names the type.
package com.tencent.android.tpush;

public class XGPushRegisterResult {
}
