/*
 * Shows the user's profile and lets each field be edited in place. Values come from UserSession
 * live data and from the activity-scoped UserCenterVm, whose userBase, albums and voiceAlbum
 * LiveData drive the views bound in onBindingCreated. Clicks on the title rows reach onViewClick,
 * which opens a picker or launches a coroutine; pickers save through saveUserInfo and then call
 * loadData so the observers redraw. The album grid keeps a placeholder item with albumId -1 at its
 * end, and uploads, set-head and delete results change the shared albums list in place and notify
 * the adapter. Voice clips from the event bus are uploaded, and tapping the duration plays the
 * clip.
 */
package com.js.ll.component.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import com.js.ll.R
import adapter.AlbumListAdapter
import com.js.ll.component.df.AddressPicker
import com.js.ll.component.df.DataPickerDialog
import com.js.ll.component.df.NumberPicker
import com.js.chat.entity.AudioClip
import com.js.chat.entity.ChoiceItem
import com.js.chat.entity.UserAlbumItem
import com.js.chat.entity.UserSession
import app.util.showErrorToast
import com.js.ll.manager.VoicePlayer
import app.core.EventBus as RxBus
import app.adapter.ItemClickListener
import kotlinx.coroutines.launch
import ui.fragment.ToolbarFragment
import app.launcher.ScrollViewHelper
import app.launcher.ToastUtil
import album.model.ImageItem
import album.picker.PhotoBrowseDialog
import app.fragment.getSelectedPhotos
import app.fragment.startMediaPicker
import app.fragment.clearFragmentResult
import app.fragment.applyTintedTitle
import com.github.gzuliyujiang.wheelpicker.utility.AreaDataLoader
import app.util.DpUtil
import com.github.gzuliyujiang.wheelpicker.utility.AreaJsonParser
import app.dialog.LoadingDialog
import app.dialog.NoticeDialog
import http.ApiClient as Http
import app.ui.EmoStatusPickerJob
import app.ui.LiveStatusPickerJob
import app.ui.SelectProfessionCoroutine
import app.ui.toVoiceRecordCoroutine
import app.viewmodel.OptionConfigViewModel
import app.viewmodel.UserCenterVm
import app.databinding.EditProfileFragmentBinding
import java.io.File
import java.util.Calendar
import java.util.Locale
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import http.ResponseParser
import rxhttp.wrapper.param.ObservableCall
import com.rxjava.rxlife.lifeOnMain

class EditProfileFragment : ToolbarFragment<ViewDataBinding>(), ItemClickListener<Any> {

    /**
     * Created on the first photo upload in onActivityResult and kept, so later uploads reuse the
     * same dialog.
     */
    var loadingDialog: LoadingDialog? = null

    /**
     * Scoped to the activity, so other fragments in that activity see the same userBase, albums
     * and voiceAlbum data.
     */
    val profileViewModel: UserCenterVm by activityViewModels()

    /**
     * Scoped to the edit_profile_fragment navigation graph, so the option list it caches lives as
     * long as that graph stays on the back stack.
     */
    val albumViewModel: OptionConfigViewModel by navGraphViewModels(R.id.edit_profile_fragment)

    /**
     * Built from viewLifecycleOwner, which exists only once the view is created; use must come
     * after that. A new player is made whenever the view is recreated.
     */
    private var voicePlayerOwner: LifecycleOwner? = null
    private var voicePlayerCache: VoicePlayer? = null
    /**
     * Reuses the cached player only while viewLifecycleOwner is the same instance; a new owner
     * after view recreation gets a new player. It reads viewLifecycleOwner, so it may only be
     * called while the view exists.
     */
    private val voicePlayer: VoicePlayer
        get() {
            val owner = viewLifecycleOwner
            val cached = voicePlayerCache
            if (cached != null && voicePlayerOwner === owner) return cached
            return VoicePlayer(owner).also {
                voicePlayerOwner = owner
                voicePlayerCache = it
            }
        }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.edit_profile, menu)
    }

    /**
     * Runs each time the menu is prepared, giving the notice item's title a tinted colour.
     */
    override fun onPrepareMenu(menu: Menu) {
        val menuItem = menu.findItem(R.id.notice)
        applyTintedTitle(resources.getColor(R.color.black_default_60), menuItem)
    }

    /**
     * Returns true for every item, so any menu click counts as handled here; only the notice item
     * acts.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            R.id.notice -> {
                NoticeDialog().show(childFragmentManager)
            }
        }
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleRes(R.string.edit_profile)
        layoutId = R.layout.edit_profile_fragment
        // Every id registered here has a matching branch in onViewClick; an id added here without
        // a branch is silently ignored.
        addClickIds(
            R.id.tv_nickname_title,
            R.id.tv_age_title,
            R.id.tv_height_title,
            R.id.tv_profession_title,
            R.id.tv_dating_demand_title,
            R.id.tv_sign_title,
            R.id.tv_hometown_title,
            R.id.tv_weight_title,
            R.id.tv_live_title,
            R.id.tv_emo_title,
            R.id.cl_voice_sign,
            R.id.tv_voice_sec
        )
        // A new AudioClip on the bus is uploaded as the voice album, which is then reloaded. It
        // arrives while VoiceRecordFragment is on top, so it is observed for the fragment's life.
        RxBus.toObservable(AudioClip::class.java)
            .lifeOnMain(this)
            .subscribe {
                profileViewModel.refreshVoiceAlbum(it)
            }
    }

    override fun onBindingCreated(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        val b = (binding as EditProfileFragmentBinding)
        ScrollViewHelper.attach(b.scrollView)
        // The nickname row label shows the numeric user id; the editable name goes into
        // tvNickNameValue from liveName.
        b.tvNickname.text = UserSession.id.toString()
        val sexArray = resources.getStringArray(R.array.sex)
        // Index 1 of the sex array is used for boys and index 0 otherwise, so the array order must
        // match.
        b.tvSex.text = if (UserSession.isBoy) sexArray[1] else sexArray[0]

        UserSession.liveName.observe(viewLifecycleOwner) {
            b.tvNickNameValue.text = it
        }
        UserSession.liveSign.observe(viewLifecycleOwner) {
            // Null or blank signatures both show the placeholder text.
            b.tvSignValue.text = it?.takeIf { it.isNotBlank() } ?: "尚未填写"
        }
        UserSession.liveBirthday.observe(viewLifecycleOwner) {
            // Only the empty case swaps the age icon; a filled birthday keeps the layout's default
            // icon.
            if (it.isNullOrEmpty()) {
                b.tvAgeValue.text = "未填写"
                b.ivAgeIcon.setImageResource(R.drawable.ic_edit_grey_line)
            } else {
                b.tvAgeValue.text = it
            }
        }

        profileViewModel.userBase.observe(viewLifecycleOwner) {
            // Set when at least one of height, weight, profession, hometown, live or emotional
            // state is filled. Example: height 170 and all other fields empty still makes it true,
            // so the title shows and the label hides.
            var need = false
            if ((it?.height ?: 0) > 0) {
                need = true
                b.tvHeightValue.text = "${it!!.height}厘米"
                b.ivHeightIcon.setImageResource(R.drawable.ic_edit_grey_line)
            }
            if ((it?.weight ?: 0) > 0) {
                need = true
                b.tvWeightValue.text = "${it!!.weight}斤"
                b.ivWeightIcon.setImageResource(R.drawable.ic_edit_grey_line)
            }
            if (!it?.professional.isNullOrEmpty()) {
                need = true
                b.tvProfessionValue.text = it!!.professional
                b.ivProfessionIcon.setImageResource(R.drawable.ic_edit_grey_line)
            }
            if (!it?.hometown.isNullOrEmpty()) {
                need = true
                // hometownExpand is shown before hometown, matching the province and city order
                // saved by the address picker below.
                b.tvHometownValue.text = "${it!!.hometownExpand}${it.hometown}"
                b.ivHometownIcon.setImageResource(R.drawable.ic_edit_grey_line)
            }
            if (!it?.live.isNullOrEmpty()) {
                need = true
                b.tvLiveValue.text = it!!.live
                b.ivLiveIcon.setImageResource(R.drawable.ic_edit_grey_line)
            }
            if (!it?.emoState.isNullOrEmpty()) {
                need = true
                b.tvEmoValue.text = it!!.emoState
                b.ivEmoIcon.setImageResource(R.drawable.ic_edit_grey_line)
            }
            if (need) {
                b.tvUnfinishedInfoTitle.isVisible = true
                b.tvUnfinishedInfoLabel.isVisible = false
            } else {
                b.tvUnfinishedInfoTitle.isVisible = false
                b.tvUnfinishedInfoLabel.isVisible = true
            }
        }

        // The list is changed in place, so the placeholder added here is also seen by
        // setOrDeleteAlbumPhoto and onActivityResult through albums.value. A new adapter is built
        // for every emission.
        profileViewModel.albums.observe(viewLifecycleOwner) { list ->
            // the last item is the "add photo" placeholder
            if (list.isEmpty() || list.last().albumId != -1) {
                list.add(UserAlbumItem(-1))
            }
            b.recyclerView.adapter = AlbumListAdapter(list).also { it.itemClickListener = this }
        }

        profileViewModel.voiceAlbum.observe(viewLifecycleOwner) { t ->
            if (t != null) {
                b.tvVoiceSec.text = "${t.duration}s"
                b.tvVoiceTips.text = "点击播放\n声音秀更易吸引异性关注~"
            } else {
                // Stops the wave animation when the clip goes away, since a running animation
                // would no longer match any clip.
                b.viewSoundWaveBar.stop()
                b.tvVoiceSec.text = "未录入\n语音形象秀"
                b.tvVoiceTips.text = "不支持录播"
            }
        }
    }

    @OptIn(ExperimentalStdlibApi::class)
    override fun onViewClick(binding: ViewDataBinding, v: View) {
        val b = (binding as EditProfileFragmentBinding)
        when (v.id) {
            R.id.tv_nickname_title -> {
                clearFragmentResult(R.id.to_edit_name_fragment)
            }

            R.id.tv_age_title -> {
                // Expects a yyyy-MM-dd birthday. Example: "" splits to [""], the first valueOf
                // throws, so year becomes current year minus 18 and month and day become today's.
                // "1990-05" keeps year 1990 and month 5, but split[2] throws, so only the day
                // falls back to today's.
                val birthday = UserSession.liveBirthday.value ?: ""
                val currentCalendar: Calendar = Calendar.getInstance()
                var year = -1
                var month = -1
                var dayOfMonth = -1
                try {
                    val split = birthday.split("-").toTypedArray()
                    year = Integer.valueOf(split[0])
                    month = Integer.valueOf(split[1])
                    dayOfMonth = Integer.valueOf(split[2])
                } catch (e: Exception) {
                    if (year == -1) {
                        year = currentCalendar.get(Calendar.YEAR) - 18
                    }
                    if (month == -1) {
                        month = currentCalendar.get(Calendar.MONTH) + 1
                    }
                    dayOfMonth = currentCalendar.get(Calendar.DAY_OF_MONTH)
                }

                DataPickerDialog(requireActivity()).apply {
                    wheelLayout.yearWheelView.setDefaultValue(year)
                    wheelLayout.monthWheelView.setDefaultValue(month)
                    wheelLayout.dayWheelView.setDefaultValue(dayOfMonth)
                    // Saves the date as zero-padded yyyy-MM-dd with Locale.US so the digits stay
                    // ASCII, e.g. 1990, 5, 3 becomes "1990-05-03".
                    setOnDatePickedListener { pickedYear, pickedMonth, pickedDay ->
                        profileViewModel.saveUserInfo(age = String.format(Locale.US, "%d-%02d-%02d", pickedYear, pickedMonth, pickedDay)) { profileViewModel.loadData() }
                    }
                }.show()
            }

            R.id.tv_height_title -> {
                // The current height is read from userCard, not from the userBase LiveData
                // observed above; when it is null the wheel keeps its own default.
                val height = profileViewModel.userCard.value?.userBase?.height
                NumberPicker(requireActivity()).apply {
                    wheelLayout.updateLayoutParams { width = DpUtil.dpToPx(100f) }
                    setOnNumberPickedListener { _, number ->
                        profileViewModel.saveUserInfo(height = number.toInt()) { profileViewModel.loadData() }
                    }
                    wheelLayout.wheelView.setFormatter { "${it}厘米" }
                    // Heights from 100 to 250 in steps of 1; the default is set after the range so
                    // it falls inside it.
                    wheelLayout.setRange(100, 250, 1)
                    if (height != null) wheelLayout.setDefaultValue(height)
                }.show()
            }

            R.id.tv_dating_demand_title -> {
                albumViewModel.apply {
                    val tagComponents = liveData
                    if (tagComponents != null) {
                        // Assigning the value to itself re-notifies observers with the cached
                        // options; otherwise the type 4 options are fetched once and stored.
                        if (tagComponents.value != null) {
                            tagComponents.value = tagComponents.value
                        } else {
                            val param = Http.get("/api/v1/userOptionConfig/Query")
                            param.add("type", 4)
                            ObservableCall(param, ResponseParser.wrap<List<ChoiceItem>>(typeOf<List<ChoiceItem>>().javaType))
                                .lifeOnMain(this)
                                .subscribe({
                                    tagComponents.value = it
                                }, {
                                    it.printStackTrace()
                                })
                        }
                    }
                }
                clearFragmentResult(R.id.to_edit_tag_fragment)
            }

            R.id.tv_sign_title -> {
                clearFragmentResult(R.id.to_edit_sign_fragment)
            }

            R.id.tv_hometown_title -> {
                // hometownExpand is the first-level key and hometown the second; both fall back to
                // empty strings when the card is not loaded.
                val locationId = profileViewModel.userCard.value?.userBase?.hometownExpand ?: ""

                val hometown = profileViewModel.userCard.value?.userBase?.hometown ?: ""

                AddressPicker(requireActivity()).apply {
                    val parser = AreaJsonParser()
                    addressMode = 1
                    addressLoader = AreaDataLoader(context)
                    addressParser = parser
                    // preselect the current hometown, or keep it until the data is loaded
                    val provider = wheelLayout.provider
                    // When area data is already loaded, the indices are found and the wheels
                    // filled at once; the third level is looked up with an empty name.
                    if (provider != null) {
                        wheelLayout.firstIndex = provider.findFirstIndex(locationId)
                        wheelLayout.secondIndex = provider.findSecondIndex(wheelLayout.firstIndex, hometown)
                        wheelLayout.thirdIndex =
                            provider.findThirdIndex(wheelLayout.firstIndex, wheelLayout.secondIndex, "")
                        wheelLayout.firstWheelView.setData(provider.provideFirstData())
                        wheelLayout.firstWheelView.setDefaultPosition(wheelLayout.firstIndex)
                        wheelLayout.changeSecondData()
                        wheelLayout.changeThirdData()
                    } else {
                        wheelLayout.firstValue = locationId
                        wheelLayout.secondValue = hometown
                        wheelLayout.thirdValue = ""
                    }
                    // Only province and city are saved; the third level is ignored, and a null
                    // pick saves a null name.
                    setOnAddressPickedListener { province, city, _ ->
                        profileViewModel.saveUserInfo(hometownExpand = province?.name, hometown = city?.name) { profileViewModel.loadData() }
                    }
                }.show()
            }

            R.id.tv_weight_title -> {
                val weight = profileViewModel.userCard.value?.userBase?.weight
                NumberPicker(requireActivity()).apply {
                    wheelLayout.updateLayoutParams { width = DpUtil.dpToPx(100f) }
                    setOnNumberPickedListener { _, number ->
                        profileViewModel.saveUserInfo(weight = number.toInt()) { profileViewModel.loadData() }
                    }
                    wheelLayout.wheelView.setFormatter { "${it}斤" }
                    // Weights from 30 to 200 in steps of 1, preselecting the stored weight when
                    // one exists.
                    wheelLayout.setRange(30, 200, 1)
                    if (weight != null) wheelLayout.setDefaultValue(weight)
                }.show()
            }

            R.id.tv_live_title -> {
                // Each picker job is invoked as a suspend call inside lifecycleScope, so it is
                // cancelled when the fragment is destroyed.
                lifecycleScope.launch {
                    LiveStatusPickerJob(this@EditProfileFragment)()
                }
            }

            R.id.tv_emo_title -> {
                lifecycleScope.launch {
                    EmoStatusPickerJob(this@EditProfileFragment)()
                }
            }

            R.id.tv_profession_title -> {
                lifecycleScope.launch {
                    SelectProfessionCoroutine(this@EditProfileFragment)()
                }
            }

            R.id.cl_voice_sign -> {
                lifecycleScope.launch {
                    toVoiceRecordCoroutine()
                }
            }

            R.id.tv_voice_sec -> {
                // Does nothing until a voice clip exists. The wave bar is stopped first, and the
                // callback passed to play restarts it.
                profileViewModel.voiceAlbum.value?.run {
                    b.viewSoundWaveBar.run {
                        stop()
                        voicePlayer.play(imgUrl) { b.viewSoundWaveBar.start() }
                    }
                }
            }
        }
    }

    @OptIn(ExperimentalStdlibApi::class)
    fun setOrDeleteAlbumPhoto(item: UserAlbumItem, type: Int) {
        val suffix: String
        if (type == 1) {
            suffix = "/api/v1/UserAlbum/SetHead"
        } else {
            suffix = "/api/v1/UserAlbum/Delete"
        }
        val param = Http.postForm(suffix)
        param.add("id", item.albumId)
        ObservableCall(param, ResponseParser.wrap<String>(typeOf<String>().javaType))
            .lifeOnMain(this)
            .subscribe({
                // Works on the same list object the albums observer gave the adapter, so changes
                // here must be matched by notify calls.
                val list = profileViewModel.albums.value ?: ArrayList()
                val b = binding as EditProfileFragmentBinding
                val adapter = b.recyclerView.adapter
                if (type == 2) {
                    ToastUtil.show(R.string.delete_success, false)
                    // The index is taken before removal so notifyItemRemoved names the row that
                    // was shown.
                    val index = list.indexOf(item)
                    if (list.remove(item) && adapter != null) {
                        adapter.notifyItemRemoved(index)
                    }
                    // Puts the placeholder back at the end if the removed item left a real photo
                    // last.
                    if (list.last().albumId != -1) {
                        list.add(UserAlbumItem(-1))
                        adapter?.notifyItemInserted(list.lastIndex)
                    }
                } else {
                    ToastUtil.show(R.string.set_success, false)
                    UserSession.livePhoto.postValue(item.imgUrl)
                    // The old head is assumed to be at index 0. Example: the item at index 3 moves
                    // to 0, and rows 0 to 3 are rebound so the old head, now at 1, redraws without
                    // the head flag.
                    list[0].isHead = false
                    item.isHead = true
                    val index = list.indexOf(item)
                    list.remove(item)
                    list.add(0, item)
                    adapter?.notifyItemMoved(index, 0)
                    adapter?.notifyItemRangeChanged(0, index + 1)
                }
            }, {
                if (type == 2) {
                    showErrorToast(R.string.delete_fail_try_again, it)
                } else {
                    showErrorToast(R.string.set_fail_try_again, it)
                }
            })
    }

    override fun onItemClick(parent: ViewGroup, view: View, data: Any, position: Int) {
        val item = data as UserAlbumItem
        // Real photos have a positive albumId; the placeholder (-1) opens the media picker
        // instead.
        if (item.albumId > 0) {
            // The head photo only offers viewing, so choices 1 and 2 can only come from the
            // photo_operation array.
            val items = if (item.isHead) {
                arrayOf(getString(R.string.view_big_map))
            } else {
                resources.getStringArray(R.array.photo_operation)
            }
            AlertDialog.Builder(requireContext()).setItems(items) { _, which ->
                when (which) {
                    0 -> {
                        // Only real photos are browsed, and the start index is the tapped item's
                        // position among them, not its grid position.
                        val photos = profileViewModel.albums.value.orEmpty().filter { it.albumId > 0 }
                        PhotoBrowseDialog.newInstance(photos.mapTo(ArrayList()) { ImageItem(it.imgUrl) }, photos.indexOf(item), 6)
                            .show(childFragmentManager, "")
                    }
                    1 -> setOrDeleteAlbumPhoto(item, 1)
                    2 -> setOrDeleteAlbumPhoto(item, 2)
                }
            }.show()
        } else {
            startMediaPicker(this)
        }
    }

    @OptIn(ExperimentalStdlibApi::class)
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only handles request code 100 with RESULT_OK; other results only go to the superclass.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            // Returns early when no selection can be read or when it is empty, so the dialog is
            // never shown for nothing.
            val files = getSelectedPhotos(data)?.map { File(it.path) } ?: return
            if (files.isEmpty()) return
            val b = binding as EditProfileFragmentBinding
            // Reuses the stored dialog, and shows it only if it is not already visible, so a
            // second upload does not show it twice.
            val loadingDialog = loadingDialog ?: LoadingDialog().also { loadingDialog = it }
            if (!loadingDialog.isShowing()) {
                loadingDialog.show(childFragmentManager, false)
            }
            val param = Http.postMultipart("/api/v1/UserAlbum/AddImg")
            param.add("type", 1)
            param.addFiles("file", files)
            // Upload progress goes to the dialog, and doFinally dismisses it on both success and
            // error.
            ObservableCall(param, ResponseParser.wrap<UserAlbumItem>(typeOf<UserAlbumItem>().javaType))
                .onProgress { loadingDialog.setProgress(it) }
                .doFinally { loadingDialog.dismiss() }
                .lifeOnMain(this)
                .subscribe({ album ->
                    val list = profileViewModel.albums.value
                    // If albums has never been loaded, the uploaded item is not shown until the
                    // next load.
                    if (list != null) {
                        // insert before the "add photo" placeholder
                        val position = if (list.isEmpty()) 0 else list.lastIndex
                        // Example: [A, B, placeholder] has lastIndex 2, so the new photo goes to 2
                        // and the placeholder stays last; an empty list gets it at 0.
                        list.add(position, album)
                        b.recyclerView.adapter?.notifyItemInserted(position)
                    }
                }, {
                    it.printStackTrace()
                })
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
