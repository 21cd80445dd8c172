/*
 * Supplies the organisation domain model with reference data and two conversions.
 * GetCountryListWithCurrency builds a fixed list of country-name and currency-code pairs.
 * toOrganisationItem maps a stored OrganisationEntity to an OrganisationItem: integer "required"
 * flags become booleans, and "HH:mm" reminder strings become epoch-millisecond timestamps on the
 * current day. updateUnits then picks distance, volume, consumption and hourly-consumption labels
 * from the item's currency, so it expects an item whose currency is already set. The currency
 * codes it tests (USD, GBP, CAD, AUD, ZAR) all appear in the country list.
 */
package ixdavel.andriod.lanteza.core.domain.organisation.model

import android.content.Context
import app.ui.main.getEnglishResources
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import java.util.Calendar

/**
 * Each call builds a new list of (country name, currency code) pairs, so callers never share or
 * mutate one instance.
 */
fun GetCountryListWithCurrency(): List<Pair<String,String>>{
    val list= mutableListOf<Pair<String,String>>()
    // United States is added first, ahead of the name-ordered entries that follow, so it heads any
    // list shown in this order.
    list.add(Pair("United States","USD"))
    list.add(Pair("Afghanistan","AFN"))
    list.add(Pair("Albania","ALL"))
    list.add(Pair("Algeria","DZD"))
    list.add(Pair("Angola","AOA"))
    list.add(Pair("Argentina","ARS"))
    list.add(Pair("Armenia","AMD"))
    list.add(Pair("Aruba","AWG"))
    list.add(Pair("Australia","AUD"))
    list.add(Pair("Azerbaijan","AZN"))
    list.add(Pair("Bahamas","BSD"))
    list.add(Pair("Bahrain","BHD"))
    list.add(Pair("Bangladesh","BDT"))
    list.add(Pair("Barbados","BBD"))
    list.add(Pair("Belarus","BYR"))
    list.add(Pair("Belize","BZD"))
    list.add(Pair("Bermuda","BMD"))
    list.add(Pair("Bhutan","BTN"))
    list.add(Pair("Bolivia","BOB"))
    list.add(Pair("Bosnia and Herzegovina","BAM"))
    list.add(Pair("Botswana","BWP"))
    list.add(Pair("Brazil","BRL"))
    list.add(Pair("Brunei","BND"))
    list.add(Pair("Bulgaria","BGN"))
    list.add(Pair("Burundi","BIF"))
    list.add(Pair("Cambodia","KHR"))
    list.add(Pair("Canada","CAD"))
    list.add(Pair("Cape Verde","CVE"))
    list.add(Pair("Cayman Islands","KYD"))
    list.add(Pair("Chile","CLP"))
    list.add(Pair("China","CNY"))
    list.add(Pair("Colombia","COP"))
    list.add(Pair("Comoros","KMF"))
    list.add(Pair("Costa Rica","CRC"))
    list.add(Pair("Croatia","HRK"))
    list.add(Pair("Cuba","CUP"))
    list.add(Pair("Czech Republic","CZK"))
    list.add(Pair("Denmark","DKK"))
    list.add(Pair("Djibouti","DJF"))
    list.add(Pair("Dominican Republic","DOP"))
    list.add(Pair("Ecuador","ECS"))
    list.add(Pair("Egypt","EGP"))
    list.add(Pair("El Salvador","SVC"))
    list.add(Pair("Eritrea","ERN"))
    list.add(Pair("Ethiopia","ETB"))
    list.add(Pair("Fiji Islands","FJD"))
    list.add(Pair("Gabon","XAF"))
    list.add(Pair("Gambia","GMD"))
    list.add(Pair("Georgia","GEL"))
    list.add(Pair("Germany","EUR"))
    list.add(Pair("Ghana","GHS"))
    list.add(Pair("Gibraltar","GIP"))
    list.add(Pair("Guatemala","QTQ"))
    list.add(Pair("Guinea","GNF"))
    list.add(Pair("Guinea-Bissau","CFA"))
    list.add(Pair("Guyana","GYD"))
    list.add(Pair("Haiti","HTG"))
    list.add(Pair("Honduras","HNL"))
    list.add(Pair("Hong Kong","HKD"))
    list.add(Pair("Hungary","HUF"))
    list.add(Pair("Iceland","ISK"))
    list.add(Pair("India","INR"))
    list.add(Pair("Indonesia","IDR"))
    list.add(Pair("Iran","IRR"))
    list.add(Pair("Iraq","IQD"))
    list.add(Pair("Israel","ILS"))
    list.add(Pair("Jamaica","JMD"))
    list.add(Pair("Japan","JPY"))
    list.add(Pair("Jordan","JOD"))
    list.add(Pair("Kazakstan","KZT"))
    list.add(Pair("Kenya","KES"))
    list.add(Pair("Kuwait","KWD"))
    list.add(Pair("Kyrgyzstan","KGS"))
    list.add(Pair("Laos","LAK"))
    list.add(Pair("Latvia","LVL"))
    list.add(Pair("Lebanon","LBP"))
    list.add(Pair("Lesotho","LSL"))
    list.add(Pair("Liberia","LRD"))
    list.add(Pair("Lithuania","LTL"))
    list.add(Pair("Macao","MOP"))
    list.add(Pair("Macedonia","MKD"))
    list.add(Pair("Madagascar","MGF"))
    list.add(Pair("Malawi","MWK"))
    list.add(Pair("Malaysia","MYR"))
    list.add(Pair("Maldives","MVR"))
    list.add(Pair("Mauritania","MRO"))
    list.add(Pair("Mauritius","MUR"))
    list.add(Pair("Mexico","MXN"))
    list.add(Pair("Moldova","MDL"))
    list.add(Pair("Mongolia","MNT"))
    list.add(Pair("Mozambique","MZN"))
    list.add(Pair("Myanmar","MMK"))
    list.add(Pair("Namibia","NAD"))
    list.add(Pair("Nepal","NPR"))
    list.add(Pair("Netherlands Antilles","ANG"))
    list.add(Pair("New Zealand","NZD"))
    list.add(Pair("Nicaragua","NIO"))
    list.add(Pair("Nigeria","NGN"))
    list.add(Pair("North Korea","KPW"))
    list.add(Pair("Norway","NOK"))
    list.add(Pair("Oman","OMR"))
    list.add(Pair("Pakistan","PKR"))
    list.add(Pair("Panama","PAB"))
    list.add(Pair("Papua New Guinea","PGK"))
    list.add(Pair("Paraguay","PYG"))
    list.add(Pair("Peru","PEN"))
    list.add(Pair("Philippines","PHP"))
    list.add(Pair("Poland","PLN"))
    list.add(Pair("Qatar","QAR"))
    list.add(Pair("Romania","RON"))
    list.add(Pair("Russia","RUR"))
    list.add(Pair("Rwanda","RWF"))
    list.add(Pair("Saint Helena","SHP"))
    list.add(Pair("Samoa","WST"))
    list.add(Pair("Sao Tome and Principe","STD"))
    list.add(Pair("Saudi Arabia","SAR"))
    list.add(Pair("Seychelles","SCR"))
    list.add(Pair("Sierra Leone","SLL"))
    list.add(Pair("Singapore","SGD"))
    list.add(Pair("Solomon Islands","SBD"))
    list.add(Pair("Somalia","SOS"))
    list.add(Pair("South Africa","ZAR"))
    list.add(Pair("South Korea","KRW"))
    list.add(Pair("South Sudan","SSP"))
    list.add(Pair("SriLanka","LKR"))
    list.add(Pair("Sudan","SDG"))
    list.add(Pair("Suriname","SRD"))
    list.add(Pair("Swaziland","SZL"))
    list.add(Pair("Sweden","SEK"))
    list.add(Pair("Switzerland","CHF"))
    list.add(Pair("Syria","SYP"))
    list.add(Pair("Tajikistan","TJS"))
    list.add(Pair("Tanzania","TZS"))
    list.add(Pair("Thailand","THB"))
    list.add(Pair("Tonga","TOP"))
    list.add(Pair("Trinidad and Tobago","TTD"))
    list.add(Pair("Tunisia","TND"))
    list.add(Pair("Turkey","TRY"))
    list.add(Pair("Turkmenistan","TMT"))
    list.add(Pair("Uganda","UGX"))
    list.add(Pair("Ukraine","UAH"))
    list.add(Pair("United Arab Emirates","AED"))
    list.add(Pair("United Kingdom","GBP"))
    list.add(Pair("Uruguay","UYU"))
    list.add(Pair("Uzbekistan","UZS"))
    list.add(Pair("Vanuatu","VUV"))
    list.add(Pair("Venezuela","VEF"))
    list.add(Pair("Vietnam","VND"))
    list.add(Pair("Western Sahara","MAD"))
    list.add(Pair("Yemen","YER"))
    list.add(Pair("Zambia","ZMW"))
    list.add(Pair("Zimbabwe","ZWD"))

    // toList() hands back a read-only List view type, so callers cannot add to or remove from the
    // result through the returned type.
    return list.toList()
}

/**
 * Reads the entity's flags and reminder strings, derives three reminder timestamps and a boolean
 * for each of the two flags, then builds the item in one constructor call.
 */
fun OrganisationEntity.toOrganisationItem():OrganisationItem{
   val displayDailyTimesheet = this.dailyTimesheetRequired
    // Reminder times are stored as "HH:mm"; an all-zero time falls back to the default hour
    val reminderTime1 = if ((displayDailyTimesheet == null || displayDailyTimesheet != 0) && this.dailyTimesheetReminderTime != null) {
        val time = this.dailyTimesheetReminderTime!!
        // The parts are summed only to detect "00:00". For example, "07:30" gives 7 + 30 = 37, so
        // the stored time is used. "00:30" gives 30, so it is used too. "00:00" gives 0, which
        // falls through to 08:00.
        if (time.split(":").map { it.toInt() }.sum() != 0) {
            // Calendar.getInstance() starts from the current date and time. Only hour, minute and
            // second are overwritten, so the result is today at that time, with milliseconds
            // carried over from the current instant.
            val calendar = Calendar.getInstance()
            // A string without a colon fails on hourMinute[1] with an index error, and a
            // non-numeric part throws NumberFormatException from toInt() (already at the sum check
            // above), so the stored value must be digits on both sides of ":".
            val hourMinute = time.split(":")
            calendar.set(Calendar.HOUR_OF_DAY, hourMinute[0].toInt())
            calendar.set(Calendar.MINUTE, hourMinute[1].toInt())
            calendar.set(Calendar.SECOND, 0)
            calendar.timeInMillis
        } else {
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.HOUR_OF_DAY, 8)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            calendar.timeInMillis
        }
    }else {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, 8)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.timeInMillis
    }


    val displayStartingEndingMileage = this.startingEndingMileageRequired

    // Both mileage reminders are gated by the single startingEndingMileageRequired flag, with the
    // same null-means-enabled rule as the timesheet reminder.
    val displayMileageReminderTime = if ((displayStartingEndingMileage == null || displayStartingEndingMileage != 0) && this.startingMileageReminderTime != null) {
        val time = this.startingMileageReminderTime!!
        if (time.split(":").map { it.toInt() }.sum() != 0) {
            val calendar = Calendar.getInstance()
            val hourMinute = time.split(":")
            calendar.set(Calendar.HOUR_OF_DAY, hourMinute[0].toInt())
            calendar.set(Calendar.MINUTE, hourMinute[1].toInt())
            calendar.set(Calendar.SECOND, 0)
            calendar.timeInMillis
        } else {
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.HOUR_OF_DAY, 8)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            calendar.timeInMillis
        }
    }else {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, 8)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.timeInMillis
    }


    // Same parsing as the starting reminder, but the fallback hour is 20 (20:00), not 8, for both
    // the "00:00" case and the disabled or missing case.
    val displayEndingMileageReminderTime = if ((displayStartingEndingMileage == null || displayStartingEndingMileage != 0) && this.endingMileageReminderTime != null) {
        val time = this.endingMileageReminderTime!!
        if (time.split(":").map { it.toInt() }.sum() != 0) {
            val calendar = Calendar.getInstance()
            val hourMinute = time.split(":")
            calendar.set(Calendar.HOUR_OF_DAY, hourMinute[0].toInt())
            calendar.set(Calendar.MINUTE, hourMinute[1].toInt())
            calendar.set(Calendar.SECOND, 0)
            calendar.timeInMillis
        } else {
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.HOUR_OF_DAY, 20)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            calendar.timeInMillis
        }
    } else {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, 20)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.timeInMillis
    }

    // The first six arguments are positional and must stay in the constructor's parameter order;
    // the rest are named, so reordering them does not matter.
    return OrganisationItem(
        this.orgId, this.orgImg, this.orgName,
        this.proStatus, this.address1,
        this.address2, distance = this.distance,
        volume = this.volume, consumption = this.consumption,
        fleetSize = this.fleetSize ?: "",
        country = this.country, currency = this.currency,
        appExpires = this.appExpires, comments = this.comments,
        dailyTimesheetReminderTime = reminderTime1,
        dailyTimesheetRequired = displayDailyTimesheet?.let { it==1 } ?: false,
        endingMileageReminderTime=displayEndingMileageReminderTime,
        hourlyConsumption = this.hourlyConsumption,
        hourlyMachinesPresent=this.hourlyMachinesPresent,
        startingEndingMileageRequired = displayStartingEndingMileage?.let { it==1 } ?: false
    , startingMileageReminderTime = displayMileageReminderTime,
        mAction = this.mAction
    )
}

/**
 * Assumes the English string arrays hold at least 2 distance, 2 volume, 4 consumption and 3
 * hourly-consumption entries, because the indexes below go that high. A shorter array throws an
 * index error.
 */
fun OrganisationItem.updateUnits(context: Context):OrganisationItem{
    // Unit labels come from context.getEnglishResources(), not from context.resources. The stored
    // strings therefore follow that resource set, whatever the caller's own resources hold.
    val resources = context.getEnglishResources()
    val distanceUnits = resources.getStringArray(R.array.organisation_distance).toList()
    val volumeUnits = resources.getStringArray(R.array.organisation_volume).toList()
    val consumptionUnits = resources.getStringArray(R.array.organisation_consumption).toList()
    val hourlyConsumptionUnits = resources.getStringArray(R.array.organisation_hourlyconsumption).toList()
    // Only USD and GBP take distance entry 0; every other currency, including a null one, takes
    // entry 1.
    val organisationDistance = if(currency == "USD" || currency == "GBP" ) {
        distanceUnits[0]
    }else{
        distanceUnits[1]
    }
    // Volume differs from distance: only USD takes entry 1, and GBP falls into the default entry 0
    // along with everything else.
    val organisationVolume = if(currency == "USD"){
        volumeUnits[1]
    }else{
        volumeUnits[0]
    }

    // For example, currency "CAD" selects consumption entry 3, "GBP" selects entry 1, and an
    // unlisted code such as "EUR" gets entry 2. CAD, AUD and ZAR share entry 3.
    val organisationConsumption = when(currency){
        "USD"-> consumptionUnits[0]
        "CAD"-> consumptionUnits[3]
        "GBP"-> consumptionUnits[1]
        "AUD"-> consumptionUnits[3]
        "ZAR"-> consumptionUnits[3]
        else-> consumptionUnits[2]
    }
    // Only USD (entry 1) and GBP (entry 2) differ here. The CAD, AUD and ZAR branches pick entry
    // 0, the same as the else branch.
    val organisationHourlyConsumption = when(currency){
        "USD"-> hourlyConsumptionUnits[1]
        "CAD"-> hourlyConsumptionUnits[0]
        "GBP"-> hourlyConsumptionUnits[2]
        "AUD"-> hourlyConsumptionUnits[0]
        "ZAR"-> hourlyConsumptionUnits[0]
        else-> hourlyConsumptionUnits[0]
    }

    // Only the four unit fields are replaced; every other field of the item, currency included, is
    // carried over unchanged.
    return this.copy(distance = organisationDistance, volume = organisationVolume, consumption = organisationConsumption, hourlyConsumption = organisationHourlyConsumption)

}
