package unnamed;

/**
 * 结果回调接口
 */
public interface ResultCallback {

    void onResult(
            InputEventHandler event
    );

}
