/*
 * Combines a country-code field, a picker title, a divider, a phone field and an error line into
 * one horizontal phone-number input. Every change of country goes through updateCountry: the
 * initial +1/US, a pick from the dialog, a parsed full number and restored state. updateCountry
 * stores the code and region, writes the code field and sets MaskTextWatcher's length limit from
 * the region's example mobile number. Phone text then passes through that watcher, which reformats
 * it and hides the error line. Taps on the code field open the picker only after
 * setFragmentManager has been called.
 */
package io.moj.mobile.android.fleet.view.widget.countryCode

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.google.android.material.textfield.TextInputEditText
import com.google.i18n.phonenumbers.PhoneNumberUtil
import app.util3.simpleClassName
import io.moj.mobile.android.fleet.R
import java.util.Locale
import logging.AppLogger
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import phone.PhoneNumberFormatter
import app.resources.ResourceTextSource
import app.navigation2.StyleableAttrs

class CountryCodeSelectedEditText : LinearLayout, KoinComponent {

    /**
     * Fired from the watcher's onTextChanged, so it also fires for the widget's own reformatting
     * and setText calls, not only for typing.
     */
    fun interface OnTextChangedListener {
        fun onTextChanged()
    }

    /**
     * Only focus changes of the phone field reach this listener; focus on the code field only
     * retints the widget.
     */
    interface OnFocusChangedListener {
        fun onFocusChanged(hasFocus: Boolean)
    }

    /**
     * Takes the dial code first and the region second, the same order as updateCountry.
     */
    fun interface CountryCodeSelectedListener {
        fun onCountryCodeSelected(code: String, regionISOCode: String)
    }

    /**
     * Read from attribute index 2; when true, setErrorText and setSuccessText add a leading icon.
     */
    private var showStatusIcon: Boolean = false

    private var countryCodeListener: CountryCodeSelectedListener? = null
    private var focusListener: OnFocusChangedListener? = null
    /**
     * Assigned by updateCountry, which initView calls, so both are set before onSaveInstanceState
     * or setPhoneString reads them.
     */
    private lateinit var currentCountryCode: String
    private lateinit var currentRegionISOCode: String
    private lateinit var countryCodePickerTitle: TextView
    private lateinit var countryCodeEt: EditText
    private lateinit var divider: View
    private lateinit var phoneNumberEt: TextInputEditText
    lateinit var errorText: TextView
    private var fragmentManager: FragmentManager? = null

    /**
     * Created in initView before the first updateCountry, which writes its dialCodeLength.
     */
    private lateinit var maskTextWatcher: MaskTextWatcher
    /**
     * Injected through Koin and used only by setPhoneString.
     */
    private val resourceManager: ResourceTextSource by inject()

    constructor(context: Context) : super(context) {
        initView()
    }

    /**
     * initView must run before applyAttributes, because applyAttributes configures the views that
     * initView looks up.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
        applyAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initView()
        applyAttributes(attrs)
    }

    fun applyAttributes(attrs: AttributeSet?) {
        // Attributes are read by position: 0 is the focused tint, 4 the unfocused tint, 5 the
        // divider colour, 1 the keyboard action, 2 the icon flag and 3 the title visibility. Each
        // colour falls back to R.color.app_133.
        context.obtainStyledAttributes(attrs, StyleableAttrs.secondaryAttrIds, 0, 0).run {
            when (getInt(3, 0)) {
                1 -> countryCodePickerTitle.visibility = View.INVISIBLE
                2 -> countryCodePickerTitle.visibility = View.GONE
                else -> countryCodePickerTitle.visibility = View.VISIBLE
            }

            val countryNameTextColor =
                getColor(4, context.getColor(R.color.app_133))
            val phoneNumberTextColor =
                context.getColor(R.color.app_133)
            val phoneNumberColor =
                getColor(5, phoneNumberTextColor)
            val countryCodeTextColor =
                getColor(0, context.getColor(R.color.app_133))

            // Both fields use the same handler, and it retints the title and both underlines
            // together, so focus in either field colours the whole widget.
            countryCodeEt.setOnFocusChangeListener { _, hasFocus ->
                applyTint(this@CountryCodeSelectedEditText, hasFocus, countryNameTextColor, countryCodeTextColor)
            }

            phoneNumberEt.setOnFocusChangeListener { _, hasFocus ->
                applyTint(this@CountryCodeSelectedEditText, hasFocus, countryNameTextColor, countryCodeTextColor)
                focusListener?.onFocusChanged(hasFocus)
            }

            // Starts with the unfocused tint, matching the state before any focus event.
            countryCodeEt.backgroundTintList = ColorStateList.valueOf(countryNameTextColor)
            phoneNumberEt.backgroundTintList = ColorStateList.valueOf(countryNameTextColor)

            divider.setBackgroundColor(phoneNumberColor)

            // A value of 1 shows Done on the keyboard; any other value, including an unset
            // attribute, shows Next.
            phoneNumberEt.imeOptions =
                if (getInt(1, 0) == 1) EditorInfo.IME_ACTION_DONE else EditorInfo.IME_ACTION_NEXT

            showStatusIcon = getBoolean(2, false)

            // The focus lambdas captured the colours as ints, so they still work after the
            // TypedArray is recycled.
            recycle()
        }
    }

    fun initView() {
        // Attaching to this layout makes the inflated views its children, so requireViewById can
        // find them; it throws if an id is missing.
        LayoutInflater.from(context).inflate(R.layout.country_code_selected_layout, this, true)
        orientation = HORIZONTAL

        // Picker choices reach updateCountry only through this listener, by way of pickerListener.
        countryCodeListener = CountryCodeSelectedListener { code, regionISOCode ->
            updateCountry(code, regionISOCode)
        }

        errorText = requireViewById(R.id.tvError)
        phoneNumberEt = requireViewById(R.id.etPhone)
        countryCodePickerTitle = requireViewById(R.id.tvPickCountry)
        countryCodeEt = requireViewById(R.id.etCountryCode)
        divider = requireViewById(R.id.countryCodeDivider)

        // Masks the phone input and hides the error text on every change
        maskTextWatcher = MaskTextWatcher(errorText)
        phoneNumberEt.addTextChangedListener(maskTextWatcher)

        // Set initial country
        val defaultCountryCode = "+1"
        val defaultRegionISOCode = Locale.US.country
        // Must run after maskTextWatcher exists, because updateCountry sets its limit and re-sets
        // the phone text.
        updateCountry(defaultCountryCode, defaultRegionISOCode)
    }

    fun updateCountry(countryCode: String, regionISOCode: String) {
        currentCountryCode = countryCode
        currentRegionISOCode = regionISOCode

        countryCodeEt.setText(countryCode)

        // Example mobile number of the region, used to derive the mask length
        val exampleNumber =
            PhoneNumberFormatter.getExampleNumber(regionISOCode, PhoneNumberUtil.PhoneNumberType.MOBILE)

        // Example number in E.164 format, starting with the country code
        val formattedDialCode =
            PhoneNumberFormatter.phoneUtil().format(exampleNumber, PhoneNumberUtil.PhoneNumberFormat.E164)

        // Limit the input to the length of the example's national number
        maskTextWatcher.dialCodeLength = formattedDialCode.removePrefix(countryCode).length

        // Format the text to apply the mask
        val currentText = phoneNumberEt.text.toString()

        // Re-setting the same text runs the watcher, which cuts the existing digits to the new
        // limit and reformats them. It also hides the error line and notifies the text listener.
        phoneNumberEt.setText(currentText)
    }

    private val pickerListener = object : countrycode.CountryCodeSelectedListener {
        override fun onCountryCodeSelected(countryCode: String, phoneCode: String) {
            // The picker reports (region, phone code); the field takes (phone code, region).
            countryCodeListener?.onCountryCodeSelected(phoneCode, countryCode)
        }
    }

    fun setFragmentManager(fragmentMng: FragmentManager) {
        fragmentManager = fragmentMng
        // A picker the framework restored (rotation, process death) reports to this field again.
        (fragmentMng.findFragmentByTag(simpleClassName()) as? CountryCodeDialogFragment)?.listener = pickerListener
        countryCodeEt.setOnClickListener {
            // fragmentManager is read at click time, so the latest manager passed in is the one
            // used.
            fragmentManager?.let { manager ->
                CountryCodeDialogFragment().apply {
                    arguments = Bundle().apply { putInt("extra_top_offset", 0) }
                    listener = pickerListener
                }.show(manager, simpleClassName())
            }
        }
    }

    /**
     * Returns the phone field's text as displayed, masking included, and excludes the country
     * code.
     */
    fun getPhoneWithoutCode(): String {
        return phoneNumberEt.text.toString()
    }

    fun setPhoneString(phoneString: String) {
        // The plus sign makes the parser treat the leading digits as the country code, so
        // currentRegionISOCode matters only as the default region.
        val phoneNumber = try {
            PhoneNumberFormatter.phoneUtil().parse(
                "+${PhoneNumberFormatter.digitsOnly(phoneString)}",
                currentRegionISOCode
            )
        } catch (e: Exception) {
            // Any parse failure is logged and leaves both fields unchanged.
            AppLogger.logSevere(simpleClassName(), "Phone number can't be parsed: $phoneString", null)
            null
        }
        phoneNumber?.run {
            val countryCodeText = resourceManager.formatString(
                R.string.country_info,
                phoneNumber.countryCode
            )
            val countryCode = phoneNumber.countryCode
            // getRegionCodeForCountryCode gives the main region for the numeric code, and that
            // region then sets the mask limit.
            updateCountry(countryCodeText, PhoneNumberFormatter.phoneUtil().getRegionCodeForCountryCode(countryCode))
            // Written after updateCountry, so the watcher cuts the national number to the new
            // region's limit.
            phoneNumberEt.setText(PhoneNumberFormatter.formatForInput(phoneNumber.nationalNumber.toString()))
        }
    }

    fun setOnTextChangedListener(listener: OnTextChangedListener) {
        // Replaces any earlier listener; only one is kept.
        maskTextWatcher.textChangedListener = listener
    }

    fun getPhoneNumber(): String {
        // Joins the code field and the phone field, then passes the result through digitsOnly, so
        // the mask's formatting doesn't reach callers.
        val phoneNumber = (countryCodeEt.text.toString() + phoneNumberEt.text.toString())
        return PhoneNumberFormatter.digitsOnly(phoneNumber)
    }

    fun getFormattedPhoneNumber(): String {
        // Plain concatenation that keeps whatever formatting the two fields display.
        return "${countryCodeEt.text}${phoneNumberEt.text}"
    }

    fun setPlaceHolder(placeholder: String) {
        phoneNumberEt.hint = placeholder
        phoneNumberEt.setHintTextColor(context.getColor(R.color.red))
    }

    fun setErrorText(text: String) {
        errorText.visibility = VISIBLE
        errorText.text = text
        errorText.setTextColor(context.getColor(R.color.red))
        if (showStatusIcon) {
            errorText.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.drawable.ic_info), null, null, null)
        }
    }

    /**
     * Doesn't set a colour, so the text keeps the colour last set, which is red after an earlier
     * setErrorText.
     */
    fun setSuccessText(text: String) {
        errorText.visibility = VISIBLE
        errorText.text = text
        if (showStatusIcon) {
            errorText.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.drawable.checkmark), null,
                null, null)
        }
    }

    fun setErrorTextSize(size: Float) {
        errorText.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
    }

    fun setErrorAlignment(alignment: Int) {
        errorText.gravity = alignment
    }

    fun getPhoneEditText(): TextInputEditText {
        return phoneNumberEt
    }

    fun setOnFocusChangedListener(listener: OnFocusChangedListener) {
        this.focusListener = listener
    }

    fun setPhoneTextColor(color: Int) {
        phoneNumberEt.setTextColor(context.getColor(color))
    }

    /**
     * Reports only the phone field, so focus on the code field alone returns false.
     */
    override fun hasFocus(): Boolean = phoneNumberEt.hasFocus()

    /**
     * Saves only the country code and region; updateCountry re-applies them on restore.
     */
    override fun onSaveInstanceState(): Parcelable {
        return SavedState(super.onSaveInstanceState()).also {
            it.regionIsoCode = currentRegionISOCode
            it.countryCode = currentCountryCode
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        var regionIsoCode: String? = null
        var countryCodeTxt: String? = null
        val savedState = state as? SavedState
        // A state that isn't a SavedState passes a null super state to the parent class.
        super.onRestoreInstanceState(savedState?.superState)
        if (savedState != null) {
            countryCodeTxt = savedState.countryCode
            regionIsoCode = savedState.regionIsoCode
        }
        // Runs only when both values were saved; updateCountry then re-applies the limit to the
        // current phone text.
        if (countryCodeTxt != null && regionIsoCode != null){
            updateCountry(countryCodeTxt, regionIsoCode)
        }
    }

    class SavedState : BaseSavedState {
        companion object {
            @JvmField
            val CREATOR: Parcelable.ClassLoaderCreator<SavedState> = object : Parcelable.ClassLoaderCreator<SavedState> {
                override fun createFromParcel(input: Parcel, loader: ClassLoader?): SavedState {
                    return SavedState(input, loader)
                }

                override fun createFromParcel(source: Parcel): SavedState {
                    return SavedState(source, null)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }

        var regionIsoCode: String? = null
        var countryCode: String? = null

        /**
         * Reads in the same order that writeToParcel writes, region first and code second;
         * changing one order without the other swaps the two values.
         */
        constructor(source: Parcel?, loader: ClassLoader?) : super(source, loader) {
            regionIsoCode = source?.readString()
            countryCode = source?.readString()
        }

        override fun writeToParcel(out: Parcel, flag: Int) {
            super.writeToParcel(out, flag)
            out.writeString(regionIsoCode)
            out.writeString(countryCode)
        }

        /**
         * Used by onSaveInstanceState; the two fields are filled in afterwards.
         */
        constructor(superState: Parcelable?) : super(superState)
    }

    companion object {
        const val DEFAULT_ID = 0

        /**
         * Sits in the companion object but can still reach the private views because it is inside
         * the class. hasFocus chooses between the two colours.
         */
        fun applyTint(ccsET: CountryCodeSelectedEditText, hasFocus: Boolean, unSelectedColor: Int, selectedColor: Int) {
            val color = if (hasFocus) selectedColor else unSelectedColor
            ccsET.countryCodePickerTitle.setTextColor(color)
            ccsET.countryCodeEt.backgroundTintList = ColorStateList.valueOf(color)
            ccsET.phoneNumberEt.backgroundTintList = ColorStateList.valueOf(color)
        }
    }
}
