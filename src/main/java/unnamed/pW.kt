package unnamed

import android.os.Bundle
import android.os.Parcelable
import com.google.android.material.timepicker.MaterialTimePicker

/**
 * MaterialTimePicker's time model under its shrunk name, as the replay filter fills it: the clock
 * [format], d() the hour, e() the minute. The library's model class is not public, so the bundle
 * receives the model that the library's own builder makes for the same time (see putParcelable).
 */
class pW(val format: Int) {
    var hour = 0
    var minute = 0

    fun d(hour: Int) {
        this.hour = hour
    }

    fun e(minute: Int) {
        this.minute = minute
    }
}

/** Puts the library's time model for [model] under [key] ("TIME_PICKER_TIME_MODEL"). */
fun Bundle.putParcelable(key: String, model: pW) {
    val built = MaterialTimePicker.Builder().setTimeFormat(model.format).setHour(model.hour).setMinute(model.minute).build()
    putParcelable(key, built.requireArguments().getParcelable<Parcelable>(key))
}
