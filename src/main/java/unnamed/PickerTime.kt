package unnamed

import android.os.Bundle
import android.os.Parcelable
import com.google.android.material.timepicker.MaterialTimePicker

/**
 * The time that the replay filter gives MaterialTimePicker: the clock [format], the hour and the
 * minute. The library's time model class is not public, so the bundle receives the model that the
 * library's own builder makes for the same time (see putParcelable).
 */
class PickerTime(val format: Int) {
    var hour = 0
    var minute = 0
}

/** Puts the library's time model for [model] under [key] ("TIME_PICKER_TIME_MODEL"). */
fun Bundle.putParcelable(key: String, model: PickerTime) {
    val built = MaterialTimePicker.Builder().setTimeFormat(model.format).setHour(model.hour).setMinute(model.minute).build()
    putParcelable(key, built.requireArguments().getParcelable<Parcelable>(key))
}
