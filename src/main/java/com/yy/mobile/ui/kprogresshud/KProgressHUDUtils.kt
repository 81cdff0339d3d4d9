/*
 * Inflates a custom progress HUD layout and wraps it in ViewWrapper, whose setters fill the icon,
 * label, detail and counter views and return the wrapper for chaining. Each text setter shows its
 * view for non-null text and hides it for null, while size and color setters only restyle. All
 * four views are looked up once when the wrapper is built, so the layout must contain every one of
 * those ids.
 */
package com.yy.mobile.ui.kprogresshud

import android.content.Context
import android.support.annotation.ColorInt
import android.support.annotation.DrawableRes
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.yy.mobile.baseapi.R

object KProgressHUDUtils {
    fun createCustomView(context: Context): ViewWrapper {
        // Inflated with no parent, so the caller decides where the view is attached.
        val view = View.inflate(context, R.layout.custom_kprogresshud_hud, null)
        return ViewWrapper(view)
    }

    class ViewWrapper(val view: View) {

        /**
         * Container for icons; both setIcon overloads append children to it rather than replacing
         * them.
         */
        val icon: FrameLayout = view.findViewById(R.id.custom_icon)

        val label: TextView = view.findViewById(R.id.custom_label)
        val detail: TextView = view.findViewById(R.id.custom_detail)
        val counter: TextView = view.findViewById(R.id.custom_counter)

        /**
         * A resId of 0 hides the icon box but keeps images already added; each nonzero id appends
         * one more ImageView, so two calls show two images.
         */
        fun setIcon(@DrawableRes resId: Int): ViewWrapper {
            if (resId != 0) {
                icon.addView(ImageView(view.context).also {
                    it.setImageResource(resId)
                })

                icon.visibility = View.VISIBLE
            } else {
                icon.visibility = View.GONE
            }

            return this
        }

        /**
         * The parameter shadows the wrapped view; a view that already has a parent makes addView
         * throw.
         */
        fun setIcon(view: View): ViewWrapper {
            icon.addView(view)
            icon.visibility = View.VISIBLE
            return this
        }

        fun setLabel(text: CharSequence?): ViewWrapper {
            // An empty string is still non-null, so the label becomes visible with no text.
            text?.run {
                label.text = text
                label.visibility = View.VISIBLE
            } ?: run {
                label.visibility = View.GONE
            }
            return this
        }

        /**
         * The size is in scaled pixels, as the TextView textSize setter takes it.
         */
        fun setLabelTextSize(size: Float): ViewWrapper {
            label.textSize = size
            return this
        }

        fun setLabelTextColor(@ColorInt color: Int): ViewWrapper {
            label.setTextColor(color)
            return this
        }

        fun setDetail(text: CharSequence?): ViewWrapper {
            text?.run {
                detail.text = text
                detail.visibility = View.VISIBLE
            } ?: kotlin.run {
                detail.visibility = View.GONE
            }
            return this
        }

        fun setDetailTextSize(size: Float): ViewWrapper {
            detail.textSize = size
            return this
        }

        fun setDetailTextColor(@ColorInt color: Int): ViewWrapper {
            detail.setTextColor(color)
            return this
        }

        fun setCounter(text: CharSequence?): ViewWrapper {
            text?.run {
                counter.text = text
                counter.visibility = View.VISIBLE
            } ?: kotlin.run {
                counter.visibility = View.GONE
            }
            return this
        }

        fun setCounterTextSize(size: Float): ViewWrapper {
            counter.textSize = size
            return this
        }

        fun setCounterTextColor(@ColorInt color: Int): ViewWrapper {
            counter.setTextColor(color)
            return this
        }
    }
}
