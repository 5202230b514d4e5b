/*
 * Single-method callback handed an androidx ActivityResult, which holds a result code and an
 * optional data Intent.
 */
package unnamed;

import androidx.activity.result.ActivityResult;

/**
 * 结果回调接口
 */
public interface ResultCallback {

    void onResult(
            ActivityResult event
    );

}
