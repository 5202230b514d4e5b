package unnamed;

import android.content.ClipData;
import android.view.ContentInfo;

public abstract class ClipDataBuilders {

    /**
     * 使用给定的 ClipData 和内容来源初始化新的 ContentInfo.Builder。
     * @param clipData 包含内容的剪贴数据对象
     * @param source   内容来源
     * @return android.view.ContentInfo.Builder
     */
    public static ContentInfo.Builder createBuilder(
            ClipData clipData,
            int source
    ) {
        return new ContentInfo.Builder(clipData, source);
    }

}
