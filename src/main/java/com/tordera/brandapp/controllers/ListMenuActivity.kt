/*
 * Shows a three-entry menu for men, ladies and new arrivals; a tap stores a series index in the
 * application object and opens MainActivity with a fade. On each onStart, the activity reloads all
 * series from AppRecordDAO and normalizes their names. It then takes, for each entry, the first
 * position whose name or subname is in that entry's fixed name set, or a fixed default when none
 * matches. The click handlers read the three index fields when tapped, so they use whatever
 * onStart last computed.
 */
package com.tordera.brandapp.controllers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.collection.ArraySet
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.tordera.brandapp.R
import com.tordera.brandapp.data.dao.AppRecordDAO
import com.tordera.brandapp.data.models.ProductSeriesGroup
import com.tordera.brandapp.databinding.ActivityListMenuBinding
import com.tordera.brandapp.helpers.TypefaceHelper
import com.tordera.common.helpers.Trace

class ListMenuActivity : AppCompatActivity() {
    companion object {
        private val TAG = ListMenuActivity::class.java.simpleName

        /**
         * Fallback list positions that findSerialIndex returns when no loaded series matches the
         * corresponding name set.
         */
        private const val MEN_SERIAL_DEFAULT_INDEX = 5

        private const val LADIES_SERIAL_DEFAULT_INDEX = 1

        private const val NEW_ARRIVALS_SERIAL_DEFAULT_INDEX = 0

        /**
         * Matching is exact and case-sensitive against the normalized names, so each entry must
         * use single spaces and identical characters, including the curly apostrophe in the ladies
         * entry.
         */
        private val MEN_SERIAL = ArraySet<String>().apply {
            add("MEN AUTOMATIC WATCH")
        }

        private val LADIES_SERIAL = ArraySet<String>().apply {
            add("GOLDEN BLOOM COLLECTION WOMEN & MEN")
            add("LADIES L’ESSENTIELLE WATCH")
        }

        private val NEW_ARRIVALS_SERIAL = ArraySet<String>().apply {
            add("NEW ARRIVALS")
        }
    }

    private lateinit var binding: ActivityListMenuBinding
    /**
     * These start at the defaults and are overwritten on every onStart; the click handlers read
     * them at tap time.
     */
    private var manSerialIndex = MEN_SERIAL_DEFAULT_INDEX
    private var ladiesSerialIndex = LADIES_SERIAL_DEFAULT_INDEX
    private var newArrivalsSerialIndex = NEW_ARRIVALS_SERIAL_DEFAULT_INDEX

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 綁定資料
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_list_menu
        )
        setTypefaceByTextView()

        // The layout's click bindings call these methods, and each one stores its index before
        // starting MainActivity.
        binding.presenter = object: ListMenuPresenter {
            override fun onMenItemClick(view: View) {
                setFirstSeriesIndex(manSerialIndex)
                gotoMainPage()
            }

            override fun onLadiesItemClick(view: View) {
                setFirstSeriesIndex(ladiesSerialIndex)
                gotoMainPage()
            }

            override fun onNewArrivalsItemClick(view: View) {
                setFirstSeriesIndex(newArrivalsSerialIndex)
                gotoMainPage()
            }
        }
    }

    private fun setTypefaceByTextView() {
        // TypefaceHelper receives "EN" when isEnLanguage is true and "CH" otherwise.
        val language = if (TypefaceHelper.isEnLanguage(this))
            "EN"
        else
            "CH"

        TypefaceHelper.setTypefaceByTextView(binding.menTitleText, language)
        TypefaceHelper.setTypefaceByTextView(binding.ladiesTitleText, language)
        TypefaceHelper.setTypefaceByTextView(binding.newArrivalsTitleText, language)
    }

    /**
     * If the application is not a MyApplication, the safe cast yields null and no index is stored,
     * yet gotoMainPage still opens MainActivity.
     */
    private fun setFirstSeriesIndex(index: Int) {
        (application as? MyApplication)?.setFirstSeriesIndex(index)
    }

    /**
     * 跳到品牌頁
     */
    private fun gotoMainPage() {
        val intent = Intent()
        intent.setClass(this@ListMenuActivity, MainActivity::class.java)
        ContextCompat.startActivity(this, intent, null)
        // This sets the fade-in/hold animation for the activity switch started just above, so it
        // must follow startActivity.
        overridePendingTransition(R.anim.fade_in, R.anim.hold)
    }

    override fun onStart() {
        super.onStart()

        // The indices are recomputed on every start, so returning to this screen picks up changes
        // to the stored series list.
        setSerialIndex()
    }

    /**
     * 先找出對應索引位置
     */
    private fun setSerialIndex() {
        // 先取得所有系列名稱
        val serialList = AppRecordDAO.getAllSerial(this)

        // 去除前後空白字元，並將換行換成空白
        for (serial in serialList) {
            // This normalizes in place so names stored with line breaks still match the
            // single-line set entries, e.g. " NEW\nARRIVALS " becomes "NEW ARRIVALS".
            serial.gName = serial.gName.trim().replace(
                "\n",
                " ",
            )
            serial.gSubName = serial.gSubName.trim().replace(
                "\n",
                " ",
            )

            Trace.debug(
                TAG,
                "setSerialIndex => gName: '${serial.gName}', gSubName: '${serial.gSubName}'",
            )
        }

        // 找出索引
        manSerialIndex = findSerialIndex(
            serialList,
            MEN_SERIAL,
            MEN_SERIAL_DEFAULT_INDEX,
        )
        ladiesSerialIndex = findSerialIndex(
            serialList,
            LADIES_SERIAL,
            LADIES_SERIAL_DEFAULT_INDEX,
        )
        newArrivalsSerialIndex = findSerialIndex(
            serialList,
            NEW_ARRIVALS_SERIAL,
            NEW_ARRIVALS_SERIAL_DEFAULT_INDEX,
        )

        Trace.debug(
            TAG,
            "setSerialIndex => manIndex: $manSerialIndex, " +
                "ladiesIndex: $ladiesSerialIndex, " +
                "newArrivalsIndex: $newArrivalsSerialIndex",
        )
    }

    private fun findSerialIndex(
        serialList: List<ProductSeriesGroup>,
        nameSet: Set<String>,
        defaultIndex: Int,
    ): Int {
        // -1 marks "no match yet"; an empty list therefore returns defaultIndex.
        var index = -1

        for ((i, serial) in serialList.withIndex()) {
            Trace.debug(
                TAG,
                "findSerialIndex => nameSet: $nameSet, " +
                    "gName: ${serial.gName}, gSubName: ${serial.gSubName}",
            )

            // Either name field may match, and break keeps the first hit, e.g. matches at
            // positions 2 and 4 return 2.
            if (nameSet.contains(serial.gName) ||
                nameSet.contains(serial.gSubName)
            ) {
                index = i
                break
            }
        }

        return if (index != -1) index else defaultIndex
    }
}
