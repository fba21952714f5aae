/*
 * Shows the home page's device counts one status at a time, reading each count from KvStore under
 * the keys deviceStatusA to deviceStatusD. initView shows the run count first. initObserver then
 * starts the ring animation and a 15-second interval. Each tick fades the number out, and 3.3
 * seconds later swaps in the next status's count and label and fades it back in. The counter
 * number picks the next status, and deviceStatus follows what is on screen so a click can send it
 * as a homeCheck event.
 */
package com.example.smartgencloud.ui.main.homefragmnet

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.animation.AlphaAnimation
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.drake.channel.sendEvent
import com.drake.interval.Interval
import com.example.smartgencloud.R
import com.example.smartgencloud.app.base.BaseFragment
import com.example.smartgencloud.databinding.FragmentHomeOneBinding
import com.example.smartgencloud.ui.main.homefragmnet.viewmodel.HomeFragmentViewModel
import com.gyf.immersionbar.ImmersionBar
import com.helper.ext.getDrawableExt
import com.helper.ext.getStringExt
import com.helper.ext.logD
import com.helper.ext.clickNoRepeat
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import storage.KvStore
import java.util.concurrent.TimeUnit

/**
 * @description 首页设备数量 Fragment
 */

class HomeOneFragment(fragment: Fragment? = null) :
    BaseFragment<HomeFragmentViewModel, FragmentHomeOneBinding>() {

    /**
     * The interval checks the resumed state of this fragment, not of HomeOneFragment itself. A
     * fragment the system recreates (with no argument) uses its parent, the page that added it.
     */
    var mFragment: Fragment? = fragment
    /**
     * Starts as run to match the deviceStatusA count that initView shows; each tick's coroutine
     * overwrites it at the same moment as the text.
     */
    var deviceStatus = "run"

    //定时器，15秒执行一次
    private val interval = Interval(15, TimeUnit.SECONDS, 5)
    /**
     * Each tick adds one before the branch is chosen, so from 1 the first tick shows case 2
     * (standby), then 3 and 4, and case 4 resets it to 0 so the following tick lands on 1 (run).
     */
    var number: Int = 1

    companion object {
        /**
         * The fragment passed here is the one whose resumed state lets the interval tick.
         */
        fun newInstance(fragment: Fragment): HomeOneFragment = HomeOneFragment(fragment)
    }

    /**
     * The interval is bound with onlyResumed, so ticks fire only while the gating fragment is
     * resumed, and with life(this), so it stops with this fragment's lifecycle.
     */
    override fun initObserver() {
        // The cast throws unless the image set in initView is an AnimationDrawable; start() runs
        // its frame loop.
        val mRound = mBind.ivHomeOneRound.drawable as AnimationDrawable
        mRound.start()
        //渐变显示与渐变隐藏动画
        val animShow = AlphaAnimation(0f, 1f).apply {
            duration = 3000L
            fillAfter = true
        }
        val animHide = AlphaAnimation(1f, 0f).apply {
            duration = 3000L
            // fillAfter keeps the layout at zero opacity once the 3-second fade ends, so it stays
            // hidden through the remaining 0.3 seconds before the new data fades in.
            fillAfter = true
        }


        //循环执行起点
        interval.subscribe {

            "定时任务".logD("homeOneFragment")

            number += 1
            //界面数据 开始隐藏执行动画
            mBind.llHomeOneNumber.startAnimation(animHide)

            // Only 1 to 4 have branches; any other value starts the fade-out with no fade-in, so
            // the number stays hidden after that tick.
            when (number) {
                1 -> {
                    //设备总数量
                    lifecycleScope.launch {
                        //停留3.3秒时间再更换数据，时间结束后渐变展示
                        delay(3300)
                        deviceStatus = "run"
                        //存储到本地获取last monitor device data
                        mBind.tvHomeOneNumber.text =
                            KvStore.instance().decodeInt("deviceStatusA", 0).toString()
                        mBind.tvHomeOneStatus.text = getStringExt(R.string.device_monitor_status_one)
                        mBind.llHomeOneNumber.startAnimation(animShow)
                    }
                }
                2 -> {
                    //设备总数量
                    lifecycleScope.launch {
                        //停留3.3秒时间再更换数据，时间结束后渐变展示
                        delay(3300)
                        deviceStatus = "standby"

                        //存储到本地获取last monitor device data
                        mBind.tvHomeOneNumber.text =
                            KvStore.instance().decodeInt("deviceStatusB", 0).toString()
                        mBind.tvHomeOneStatus.text = getStringExt(R.string.home_device_four)
                        mBind.llHomeOneNumber.startAnimation(animShow)
                    }
                }
                3 -> {
                    //设备总数量
                    lifecycleScope.launch {
                        //停留3.3秒时间再更换数据，时间结束后渐变展示
                        delay(3300)
                        deviceStatus = "shutdown"

                        //存储到本地获取last monitor device data
                        mBind.tvHomeOneNumber.text =
                            KvStore.instance().decodeInt("deviceStatusC", 0).toString()
                        mBind.tvHomeOneStatus.text = getStringExt(R.string.home_device_six)
                        mBind.llHomeOneNumber.startAnimation(animShow)
                    }
                }
                4 -> {
                    //设备总数量
                    lifecycleScope.launch {
                        //停留3.3秒时间再更换数据，时间结束后渐变展示
                        delay(3300)
                        deviceStatus = "offline"

                        //存储到本地获取last monitor device data
                        mBind.tvHomeOneNumber.text =
                            KvStore.instance().decodeInt("deviceStatusD", 0).toString()
                        mBind.tvHomeOneStatus.text = getStringExt(R.string.home_device_five)
                        mBind.llHomeOneNumber.startAnimation(animShow)
                    }
                    // This reset runs when the tick fires, not after the delay, so the next tick's
                    // increment gives 1.
                    number = 0
                }
                else -> {
                }
            }

        }.start().onlyResumed(mFragment ?: requireParentFragment()).life(this)
    }

    override fun initView(savedInstanceState: Bundle?) {

        //标题
        mBind.tvHomeOneTab.text = String.format(getStringExt(R.string.home_device_add_three),getStringExt(R.string.device_info_maintain_one_five))

        //设备总数量
        //存储到本地获取last device data
        mBind.tvHomeOneNumber.text =
            KvStore.instance().decodeInt("deviceStatusA", 0).toString()
        // The first label uses home_device_two, a different string from the
        // device_monitor_status_one label that case 1 shows on later ticks.
        mBind.tvHomeOneStatus.text = getStringExt(R.string.home_device_two)

        //准备好的动画
        mBind.ivHomeOneRound.setImageDrawable(getDrawableExt(R.drawable.home_round))
    }

    override fun onBindViewClick() {
        // deviceStatus changes with the shown number, 3.3 seconds after the tick. The status goes
        // out with the "homeCheck" tag.
        mBind.llHomeOneNumber.clickNoRepeat {
            //点击跳入设备监测界面，发送当前设备状态
            sendEvent(deviceStatus,"homeCheck")
        }
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on each resume so the status bar keeps light text while this fragment is
        // showing.
        ImmersionBar.with(this, false).statusBarDarkFont(false).init()
    }
}
