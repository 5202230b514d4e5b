/*
 * Builds ListView rows for tracked positions, each showing GPS time, event text, an icon, an
 * address, sensor readings, battery voltages and an optional driver line, with a panel that can be
 * expanded. updateItems replaces the data, restores each row's expanded flag from expandedIds and
 * asks the list to redraw. getView then fills a new or recycled row through the PositionViewHolder
 * kept in the view's tag. When a non-empty event list was given, icons are fetched with Picasso by
 * event and ignition value; otherwise built-in drawables are used. The optional target decides the
 * odometer unit, the RPM text and the fuel-level unit.
 */
package unnamed

import py.com.globalsat.mobiletracking.R
import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import py.com.globalsat.mobiletracking.domain.entity.NewEvent
import py.com.globalsat.mobiletracking.domain.entity.Position
import py.com.globalsat.mobiletracking.domain.entity.Target
import com.squareup.picasso.Picasso

class PositionAdapter(
    events: List<NewEvent>?,
    var target: Target?
) : BaseAdapter() {


    /**
     * Rows read by getCount and getView; assigning this directly skips the notifyDataSetChanged
     * call that updateItems makes.
     */
    var items: List<Position> = emptyList()
    /**
     * Set only in init, and only when the constructor's events list is non-null and non-empty;
     * later changes to events do not recompute it.
     */
    var hasEvents: Boolean = false
    var events: List<NewEvent>? = null

    /**
     * Ids of positions whose panel is open, kept apart from the Position objects so the open state
     * carries over when updateItems receives new instances; exposed as a plain field so other code
     * can change it.
     */
    @JvmField val expandedIds = ArrayList<Long>()

    init {
        this.events = events
        this.events?.let { it ->
            if(it.isNotEmpty()) {
                hasEvents = true
            }
        }
    }

    fun updateItems(data: List<Position>) {
        // Each membership check scans the whole list, so the cost grows with the number of
        // positions times the number of open ids.
        data.forEach { position ->
            position.expanded = position.idTrackedPosition in expandedIds
        }
        items = data
        notifyDataSetChanged()
    }

    override fun getCount(): Int = items.size
    override fun getItem(position: Int): Any = items[position]
    override fun getItemId(position: Int): Long {
        // The id is read but not returned; every item reports -1
        if (position < items.size && position >= 0) {
            items[position].idTrackedPosition
        }
        return -1L
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val position2 = items[position]


        val  holder: PositionViewHolder
        val  view: View

        // A new row is inflated and its child views looked up once; a recycled row brings its
        // holder in the tag, so findViewById is not repeated while scrolling.
        if(convertView == null) {
            view  = LayoutInflater.from(parent.context).inflate(R.layout.position_list_item, parent, false)
            holder = PositionViewHolder(view)
            view.tag = holder
        } else {
            view = convertView
            holder = view.tag as PositionViewHolder
        }


        val v = holder.eventView
        val t = holder.gpsTimeView
        var iv = holder.statusImage
        val ev = holder.eventIconView
        val b = holder.expandButton
        val f = holder.fuelView
        val details = holder.detailsRow
        val driver = holder.driverView



        val url = "https://tracking.example/services-laravel/img/events/"

        // Both icon views are hidden first because a recycled row may have either one visible;
        // only the one picked next is shown again.
        ev.visibility = View.GONE
        iv.visibility = View.GONE

        if(hasEvents) {
            // With events, the event icon view stands in for the status image for the rest of this
            // call.
            iv = ev
        }

        iv.visibility = View.VISIBLE

        t.text = position2.gpsTime
        v.text = position2.event
        holder.statusView.visibility = View.GONE

        // Speed is appended for any ign other than 0, e.g. event "X" with speed 40 reads "X, 40
        // km/h".
        if (position2.ign != 0) {
            v.append(", ${position2.speed} km/h")
        }

        if (hasEvents) {

            AppLog.d("Downloading with picasso")

            // Kept when no event matches eventId or the lookup throws, since targetIcon is
            // assigned only after the whole when expression finishes.
            var targetIcon = "list_default"

            try {

                val ev : NewEvent? = events?.find { it.idEvent == position2.eventId }

                // Icon names may already end in ".png"; it is stripped here so the loaded path
                // gets exactly one extension, e.g. "bus.png" becomes "bus" and then "bus.png".
                if (ev != null) {

                    AppLog.d("ID Position %d - Event found %d - %s",
                            position2.idTrackedPosition, position2.eventId, position2.event)
                    // Icon depends on the ignition state, falling back to the event's default icon
                    targetIcon = when (position2.ign) {
                        0 -> {
                            ev.icon.listOff.ifEmpty {
                                ev.icon.listDefault
                            }
                        }

                        1 -> {
                            ev.icon.listOn.ifEmpty {
                                ev.icon.listDefault
                            }
                        }

                        // ign 2 tries listMov, then listOn, then listDefault; 0 and 1 fall back to
                        // listDefault as soon as their own name is empty.
                        2 -> {
                            if (ev.icon.listMov.isNotEmpty()) {
                                ev.icon.listMov
                            } else if (ev.icon.listOn.isNotEmpty()) {
                                ev.icon.listOn
                            } else {
                                ev.icon.listDefault
                            }
                        }

                        else -> {
                            "list_default"
                        }

                    }.replace(".png", "")
                }

            } catch(e : Throwable) {
                AppLog.e(e, "Erro ao gerar o \u00edcone para a lista de posi\u00e7\u00f5es, id posi\u00e7ao %d", position2.idTrackedPosition)
            }

            // The icon name is joined to the base path with one ".png"; the placeholder shows
            // while loading and the error drawable if the download fails.
            val p = Picasso.get()
                .load(url + targetIcon + ".png")
            p.placeholder(R.drawable.ic_location_waiting_new)
            p.error(R.drawable.ic_location_error_new)
            p.into(iv)
        } else {
            // Built-in icon by ignition state
            val drawable = view.resources.getDrawable(
                when (position2.ign) {
                    // Drawable resource ids as raw numbers, one for each ign value 0, 1 and 2 and
                    // a fourth for any other value.
                    0 -> 2131230945
                    1 -> 2131230943
                    2 -> 2131230942
                    else -> 2131230944
                }
            )
            iv.setImageDrawable(drawable)
        }


        // Placeholders in loc are swapped for localized labels: "%em%" gets the speed-limit label,
        // and both "%km_de%" and "%kmde%" get the km-de label. A null loc leaves finalAddress
        // null, which empties distanceView.
        val speedLimit = position2.loc?.replace("%em%", parent.context.getString(R.string.label_speed_limite_km))



        val endereço = if (speedLimit != null)
            speedLimit.replace("%km_de%",parent.context.getString(R.string.label_km_de))
        else null

        val finalAddress = endereço?.replace("%kmde%",
                    parent.context.getString(R.string.label_km_de))

        // This text is appended to the GPS time line, e.g. odo 1200, odoType "O", showRpm 1 and
        // rpm 900 give ", 1200 km, 900 RPM"; any other odoType gives " h", and without a target
        // only ", 1200" is added.
        var details_text : String = ", ${position2.odo}"

        details.visibility = View.GONE

        if(target == null) {
            details.visibility = View.GONE
        } else {
            details_text = details_text + ( if(this.target!!.odoType == "O") " km" else " h")
            if(this.target!!.showRpm==1) {
                details_text += ", ${position2.rpm} RPM"
            } else {
                details.visibility = View.GONE
            }
        }

        // Each reading is added only when non-null and non-empty. A line break goes before fuel
        // level and before temp1 only when text already precedes them, so second fuel level,
        // engine temperature and temp2 continue the line before them.
        var fuelText: String = ""
        if(position2.fuelC!=null && position2.fuelC!="") {
            fuelText += parent.context.getString(R.string.report_consumo_label) + " ${position2.fuelC} L "

        }

        if(position2.fuelL!=null && position2.fuelL!="") {
            if(fuelText.length > 0) {
                fuelText += "\n"
            }

            // The unit is left out when target is null.
            fuelText += parent.context.getString(R.string.report_nivel_comb_label) + " ${position2.fuelL}${this.target?.fuelLevelUnit ?: ""} "
        }

        if(position2.fuelL2!=null && position2.fuelL2!="") {
            fuelText += parent.context.getString(R.string.report_nivel_comb2_label) + " ${position2.fuelL2}${this.target?.fuelLevelUnit ?: ""} "
        }

        if(position2.engTemp!=null && position2.engTemp!="") {
            // An engine temperature of exactly "-40" is shown as "N/D" instead of a value.
            fuelText += parent.context.getString(R.string.report_temperatura_motor_label) + " " + (if(position2.engTemp == "-40") "N/D" else position2.engTemp + "˚C " )
        }

        if(position2.temp1!=null && position2.temp1!="") {
            if(fuelText.length > 0) {
                fuelText += "\n"
            }

            fuelText += parent.context.getString(R.string.report_temp1_label) + " ${position2.temp1}˚C "
        }

        if(position2.temp2!=null && position2.temp2!="") {
            fuelText += parent.context.getString(R.string.report_temp2_label) + " ${position2.temp2}˚C "
        }

        if(fuelText!="") {


            val strokeFuel = SpannableString(fuelText)


            // Each label is bolded at the first place indexOf finds it; a label that is absent
            // returns -1 and gets no span.
            var idfuel = fuelText.indexOf(parent.context.getString(R.string.report_consumo_label))
            if (idfuel >= 0) {
                strokeFuel.setSpan(
                    StyleSpan(Typeface.BOLD),
                    idfuel,
                    idfuel + parent.context.getString(R.string.report_consumo_label).length,
                    0
                )
            }

            idfuel = fuelText.indexOf(parent.context.getString(R.string.report_nivel_comb_label))
            if (idfuel >= 0) {
                strokeFuel.setSpan(
                    StyleSpan(Typeface.BOLD),
                    idfuel,
                    idfuel + parent.context.getString(R.string.report_nivel_comb_label).length,
                    0
                )
            }

            idfuel = fuelText.indexOf(parent.context.getString(R.string.report_nivel_comb2_label))
            if (idfuel >= 0) {
                strokeFuel.setSpan(
                    StyleSpan(Typeface.BOLD),
                    idfuel,
                    idfuel + parent.context.getString(R.string.report_nivel_comb2_label).length,
                    0
                )
            }

            idfuel = fuelText.indexOf(parent.context.getString(R.string.report_temperatura_motor_label))
            if (idfuel >= 0) {
                strokeFuel.setSpan(
                    StyleSpan(Typeface.BOLD),
                    idfuel,
                    idfuel + parent.context.getString(R.string.report_temperatura_motor_label).length,
                    0
                )
            }

            idfuel = fuelText.indexOf(parent.context.getString(R.string.report_temp1_label))
            if (idfuel >= 0) {
                strokeFuel.setSpan(
                    StyleSpan(Typeface.BOLD),
                    idfuel,
                    idfuel + parent.context.getString(R.string.report_temp1_label).length,
                    0
                )
            }

            idfuel = fuelText.indexOf(parent.context.getString(R.string.report_temp2_label))
            if (idfuel >= 0) {
                strokeFuel.setSpan(
                    StyleSpan(Typeface.BOLD),
                    idfuel,
                    idfuel + parent.context.getString(R.string.report_temp2_label).length,
                    0
                )
            }


            f.text = strokeFuel
            f.visibility = View.VISIBLE
        } else {
            // With no readings at all, the fuel view is hidden instead of showing empty text.
            f.visibility = View.GONE
        }


        // t.text was reset from gpsTime above, so appending here does not pile up on recycled
        // rows.
        t.append(details_text)
        holder.distanceView.text = finalAddress
        holder.mainBatteryView.text = parent.context.getString(R.string.report_battery_voltage_label) + " ${position2.mainBat}"
        holder.backBatteryView.text = parent.context.getString(R.string.report_backup_battery_voltage_label) + " ${position2.backBat}"

        // A new listener is bound on every call so a recycled button acts on this row's position,
        // not on the one it showed before.
        b.setOnClickListener(ExpandToggleListener(holder, position2, this))

        // Panel visibility and button image both follow position.expanded, which updateItems set
        // from expandedIds.
        holder.expandedPanel.visibility =
                            if (position2.expanded) View.VISIBLE else View.GONE

        if (position2.expanded) {
                            b.setImageResource(2131230903)
                        } else {
                            b.setImageResource(2131230900)
                        }


        // The driver line shows only for a non-empty id other than "00000000"; otherwise the text
        // is cleared and the view hidden so a recycled row does not keep an earlier driver.
        if(!position2.driverId.isNullOrEmpty() && position2.driverId!="00000000") {
            driver.text = parent.context.getString(R.string.report_driver_label) + " ${position2.driverId}"
            driver.visibility = View.VISIBLE
        } else {
            driver.text = ""
            driver.visibility = View.GONE
        }

        return view
    }



    /** The map screen's name for updateItems. */
    fun setPositions(data: List<Position>) = updateItems(data)
}

/** A fix's coordinates as the shared position-list click handler reads them. */
fun Position.getLatLng() = latLng
