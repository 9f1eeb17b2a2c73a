/*
 * Turns a signed order string into Alipay's result map by calling PayTask.payV2 with the
 * fragment's activity.
 */
package unnamed;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

import io.reactivex.functions.Function;

/**
 * Pay step of the Alipay chain: the order string goes to Alipay's PayTask (blocking, so it runs on
 * the chain's IO thread); its result map (resultStatus, result, memo) goes on to AlipayObserver.
 */
public class AlipayOrderHandler implements Function<String, Map<String, String>> {
    public final SetMealFragment fragment;

    public AlipayOrderHandler(SetMealFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Map<String, String> apply(String orderInfo) {
        // payV2 blocks until Alipay returns, so this step must stay off the main thread.
        return new PayTask(fragment.getActivity()).payV2(orderInfo, true);
    }
}
