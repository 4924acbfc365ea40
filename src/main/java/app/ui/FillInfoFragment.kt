/*
 * Collects a new user's profile (nickname, gender, avatar, birthday and dating-demand tags) and
 * posts it as a multipart form. onBindingCreated seeds defaults and observes the view model's
 * random nickname, default avatars and tag labels, while onViewClick handles the registered click
 * ids. applyGender, the avatar observer and onActivityResult share randomAvatarUrl, avatarFile and
 * defaultPhoto, so a random avatar is shown only while there is no session photo and no picked
 * file. On submit a loading dialog shows upload progress, and success updates UserSession and
 * finishes the activity.
 */
package app.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import album.model.CropOptions
import androidx.fragment.app.viewModels
import app.databinding.PostEditBinding
import app.dialog.LoadingDialog
import app.fragment.applyStatusBarMargin
import app.fragment.getFirstSelectedPhoto
import app.fragment.redirectFragmentToLogin
import app.fragment.startMediaPicker
import app.launcher.ToastUtil
import app.util.DateUtil
import app.viewmodel.UserProfileViewModel
import com.js.ll.R
import com.js.ll.component.df.DataPickerDialog
import com.js.chat.entity.UserSession
import ui.fragment.ExitBackCallback
import ui.fragment.ToolbarFragment
import java.io.File
import java.util.Calendar
import java.util.Random
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import com.rxjava.rxlife.lifeOnMain
import http.ResponseParser
import rxhttp.wrapper.param.ObservableCall
import rxhttp.wrapper.param.RxHttp

class FillInfoFragment : ToolbarFragment<PostEditBinding>() {
    /**
     * Created on first use at submit; the same dialog is shown on subscribe and fed the upload
     * progress.
     */
    @JvmField
    val dataModel = lazy {
        LoadingDialog()
    }
    private val viewModel: UserProfileViewModel by viewModels()
    /**
     * Read once when the fragment is constructed, so later changes to the session photo are not
     * seen here.
     */
    private val defaultPhoto = UserSession.photo
    /**
     * Random avatar for the current gender; it is sent as smallpic when the session has no photo.
     */
    private var randomAvatarUrl:String?=null
    /**
     * Set from the media picker result; once set, random avatars no longer replace the shown
     * picture.
     */
    private var avatarFile: File? = null


    /**
     * Stores the gender on the binding, may show a random avatar, and fills firstText with a
     * random date in a target year. Gender 1 targets the current year minus 35 and any other value
     * minus 30, so with current year N and gender 0 the target is N-30.
     */
    private fun applyGender(pb: PostEditBinding,gender:Int){
        pb.position = gender
        // Only gender 1 picks a random avatar here, and only without a session photo or picked
        // file.
        if(defaultPhoto.isNullOrBlank() && avatarFile==null && gender == 1){
            randomAvatarUrl = viewModel.defaultAvatar.value?.randomAvatar(gender)
            randomAvatarUrl?.let {
                pb.pictureView.setImage(it)
            }
        }

        var year = DateUtil.format(System.currentTimeMillis(),
            "yyyy").toInt()
        if (gender == 1) {
            year -= 35
        }else{
            year -= 30
        }
        // keep an existing birthday that is already old enough
        UserSession.liveBirthday.value?.substring(0, 4)?.let {
            // Compares only the year prefix, so the session birthday must start with four digits
            // or toInt throws.
            if(it.toInt() <= year){
                // Returning leaves firstText as it already is.
                return
            }
        }
        // Month is 1..12 and day 1..28, so the date exists in every month; both are zero-padded,
        // e.g. month 3 and day 7 give "-03-07".
        val month: Int = Random().nextInt(12) + 1
        pb.firstText.text = StringBuilder().append(year).append("-").apply {
            if(month < 10){
                append('0')
            }
            append(month.toString())
        }.apply {
            append("-").apply {
                val day: Int = Random().nextInt(28) + 1
                if(day < 10){
                    append('0')
                }
                append(day.toString())
            }
        }
    }

    /**
     * With request code 100 and RESULT_OK, the first selected photo becomes avatarFile and is
     * shown in pictureView.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(requestCode == 100 && resultCode == Activity.RESULT_OK){
            avatarFile = getFirstSelectedPhoto(data)?.let {
                File(it.path)
            }
            avatarFile?.run {
                (binding as PostEditBinding).pictureView.setImage(avatarFile?.path)
            }
        }
    }

    /**
     * Sets the layout and the view ids whose clicks are handled in onViewClick.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        layoutId = R.layout.fill_info_fragment
        immersive = true
        addClickIds(
            R.id.iv_head, R.id.tv_boy, R.id.tv_girl,
            R.id.iv_refresh_name,R.id.tv_birthday,
            R.id.tv_tag1, R.id.tv_tag2, R.id.tv_tag3,
            R.id.bt_submit
        )
    }

    /**
     * Gender buttons rerun applyGender, the birthday opens a date picker seeded from firstText,
     * tags toggle with one always kept selected, and submit validates then posts the form.
     */
    @OptIn(ExperimentalStdlibApi::class)
    @SuppressLint("SetTextI18n")
    override fun onViewClick(binding: PostEditBinding, view: View) {
        binding as PostEditBinding
        when (view.id) {
            R.id.iv_head -> {
                startMediaPicker(this, CropOptions())
            }
            R.id.iv_refresh_name -> {
                viewModel.loadRandomNickname()
            }
            R.id.tv_boy -> {
                applyGender(binding, 1)
            }
            R.id.tv_girl -> {
                applyGender(binding, 0)
            }
            R.id.tv_birthday -> {
                val text = binding.firstText.text.toString()
                val calendar = Calendar.getInstance()
                // -1 marks a part not read; a missing part or a non-number stops parsing at that
                // part.
                var d1 = -1
                var d2 = -1
                var d3 = -1
                try{
                    val ts = text.split("-")
                            .toTypedArray()
                    d1 = ts[0].toInt()
                    d2 = ts[1].toInt()
                    d3 = ts[2].toInt()
                }catch (e:Exception){}
                // fall back to today's date, 18 years back, for the parts that could not be read
                if(d3 == -1){
                    if(d1 == -1) d1 = calendar.get(Calendar.YEAR)-18
                    if(d2 == -1) d2 = calendar.get(Calendar.MONTH) + 1
                    // Calendar months are zero-based, hence the +1; the day resets to today
                    // whenever it failed to parse, even if year and month were read.
                    d3 = calendar.get(Calendar.DAY_OF_MONTH)
                }
                val datePicker = DataPickerDialog(requireActivity()).apply {
                    wheelLayout.yearWheelView.setDefaultValue(d1)
                    wheelLayout.monthWheelView.setDefaultValue(d2)
                    wheelLayout.dayWheelView.setDefaultValue(d3)
                    // Writes the pick back as zero-padded year-month-day, the same shape the parse
                    // above reads.
                    setOnDatePickedListener { year, month, day ->
                        binding.firstText.text = "%d-%02d-%02d".format(year, month, day)
                    }
                }
                datePicker.show()
            }
            R.id.tv_tag1, R.id.tv_tag2, R.id.tv_tag3 -> {
                // Deselecting is refused when this is the only selected tag.
                if(view.isSelected){
                    if(arrayListOf(binding.fifthText, binding.sixthText, binding.seventhText).count {
                            it.isSelected
                        } == 1){
                        ToastUtil(R.string.required_one_dating, false)
                        return
                    }
                }
                view.isSelected = !view.isSelected
            }
            R.id.bt_submit -> {
                val nickname =
                    binding.editText.text.toString().trim()
                if (nickname.isBlank()) {
                    ToastUtil(R.string.please_input_nickname, false)
                    return
                }
                // Joins the selected tag texts with commas in view order, e.g. first and third
                // selected give "A,C".
                val demands = StringBuilder()
                arrayListOf(
                    binding.fifthText, binding.sixthText,
                    binding.seventhText
                ).forEach {
                    if (it.isSelected) {
                        if (demands.isNotEmpty()) {
                            demands.append(",")
                        }
                        demands.append(it.text)
                    }
                }
                if(demands.isEmpty()){
                    ToastUtil(R.string.please_select_dating_demand, false)
                    return
                }
                val gender = binding.position
                // A picture is required only for gender 0; gender 1 may go without a picked file.
                if(gender==0 && avatarFile==null && defaultPhoto.isNullOrBlank()){
                    ToastUtil(R.string.please_upload_head, false)
                    return
                }

                // The session photo wins over the random avatar; head is null when neither exists.
                val head = if(defaultPhoto.isNullOrEmpty()){
                    randomAvatarUrl
                }else{
                    defaultPhoto
                }
                val birthday = binding.firstText.text.toString().trim()
                val request = RxHttp.postForm("/api/v1/UserInfo/newUserEdit")
                request.add("myname", nickname)
                request.add("smallpic", head)
                request.add("gender", gender)
                request.add("datingDemand", demands.toString())
                request.add("birthday", birthday)
                // Without a picked picture no file part is sent; the random avatar goes as smallpic.
                avatarFile?.let { request.addFile("file", it) }
                request.setMultiForm()
                // The response is parsed as a string map but only success or failure is used;
                // progress goes to the loading dialog.
                val call = ObservableCall(request, ResponseParser.wrap<Map<String, String>>(typeOf<Map<String, String>>().javaType))
                    .onProgress { dataModel.value.updateProgress(it.progress) }
                // The dialog shows on subscribe, before the upload starts; PickerCallback(this)
                // runs when the stream ends, fails or is disposed.
                val observable = call.doOnSubscribe {
                    dataModel.value.show(childFragmentManager, null)
                }.doFinally(PickerCallback(this))
                // lifeOnMain binds the subscription to this fragment and delivers on the main
                // thread; success stores the name, gender and birthday in the session and finishes
                // the activity, and errors are only printed.
                observable.lifeOnMain(this).subscribe({
                    UserSession.updateUserInfo(nickname, binding.position, birthday)
                    requireActivity().finish()
                }, {
                    it.printStackTrace()
                })
            }
        }
    }

    /**
     * Starts with gender 1, which may set a birthday and avatar, and with the first tag selected;
     * the nickname comes from the session or a freshly loaded random one.
     */
    override fun onBindingCreated(binding: PostEditBinding, savedInstanceState: Bundle?) {
        binding as PostEditBinding
        applyGender(binding,1)
        binding.fifthText.isSelected = true

        binding.tvFillInfoDesc.applyStatusBarMargin()

        if (UserSession.liveName.value.isNullOrBlank()) {
            viewModel.loadRandomNickname()
        } else {
            binding.editText.setText(UserSession.liveName.value)
        }
        if(!defaultPhoto.isNullOrBlank()){
            binding.pictureView.setImage(defaultPhoto)
        }
        // Unlike applyGender this applies to either gender, as long as there is no session photo
        // and no picked file.
        viewModel.defaultAvatar.observe(viewLifecycleOwner) {
            if (defaultPhoto.isNullOrBlank() && avatarFile == null) {
                randomAvatarUrl = it.randomAvatar(binding.position)
                binding.pictureView.setImage(randomAvatarUrl)
            }
        }
        viewModel.nickname.observe(viewLifecycleOwner) {
            binding.editText.setText(it)
        }
        val tagViews = arrayListOf(binding.fifthText,binding.sixthText,binding.seventhText)
        // The tag list needs at least three entries; entry i labels the i-th tag view.
        viewModel.tagOptions.observe(viewLifecycleOwner){
            tagViews.forEachIndexed{ i,text ->
                text.text = it[i]
            }
        }

        // Back presses go through ExitBackCallback with a LogoutAction for this fragment, for as
        // long as the view exists.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, ExitBackCallback(LogoutAction(this)))
    }

    /**
     * Clears the session and redirects this fragment to login.
     */
    fun notifyNoFinishAffinity() {
        UserSession.logout()
        redirectFragmentToLogin(this@FillInfoFragment)
    }


    companion object {
        const val DEFAULT_TYPE = 0
    }
}
