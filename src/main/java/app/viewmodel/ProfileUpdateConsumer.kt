package app.viewmodel

import com.js.chat.entity.UserSession
import io.reactivex.rxjava3.functions.Consumer

/** 个人信息更新成功后把增量字段同步到 [UserSession] 与 [UserCenterVm.userBase]。 */
class ProfileUpdateConsumer(
    /** 上游最终消费者。 */
    private val next: Consumer<String>?,
    /** 新生日；为 null 表示未改。 */
    private val birthday: String?,
    /** 关联用户中心 ViewModel，用于同步 [UserCenterVm.userBase]。 */
    private val owner: UserCenterVm,
    /** 新身高；为 null 表示未改。 */
    private val height: Int?,
    /** 新家乡扩展信息；为 null 表示未改。 */
    private val hometownExpand: String?,
    /** 新家乡值；为 null 表示未改。 */
    private val hometown: String?,
    /** 新职业；为 null 表示未改。 */
    private val professional: String?,
    /** 新个性签名；为 null 表示未改。 */
    private val signature: String?,
    /** 新交友需求；为 null 表示未改。 */
    private val datingDemand: String?,
    /** 新体重；为 null 表示未改。 */
    private val weight: Int?,
    /** 新居住地；为 null 表示未改。 */
    private val live: String?,
    /** 新爱车；为 null 表示未改。 */
    private val car: String?,
    /** 情感状态。 */
    private val emoState: String?
) : Consumer<String> {
    override fun accept(it: String) {
        // next runs before any local sync, so it is called even when userBase holds no value.
        next?.accept(it)
        // birthday is the only field also copied into UserSession.liveBirthday.
        birthday?.let { UserSession.liveBirthday.postValue(it) }
        val c = owner.userBase.value
        // If userBase holds no value, nothing beyond birthday is synced. A null argument leaves
        // that field unchanged.
        c?.let {
            if (birthday != null) it.birthday = birthday
            if (height != null) it.height = height
            if (hometownExpand != null) it.hometownExpand = hometownExpand
            if (hometown != null) it.hometown = hometown
            if (professional != null) it.professional = professional
            if (signature != null) it.signature = signature
            if (datingDemand != null) it.datingDemand = datingDemand
            if (weight != null) it.weight = weight
            if (hometown != null) it.hometown = hometown
            if (live != null) it.live = live
            if (car != null) it.car = car
            // emoState follows the same rule: null keeps the current value.
            if (emoState != null) it.emoState = emoState
            // The object changed in place is the one passed back to userBase.k.
            owner.userBase.setValue(it)
        }
    }
}
