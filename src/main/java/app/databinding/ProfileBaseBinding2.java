/*
 * Holds final references to the views of a large profile layout, grouped by type: ConstraintLayout
 * groups and containers, plain views, images, grids, text views and TextNumView counters. A
 * subclass such as ProfileBinding3 finds each view in the inflated layout and passes it once to
 * the constructor. The constructor stores each argument unchanged, with no null checks, so a view
 * missing from the layout ends up as a null field. No data variables are declared, and the base is
 * told there are no observable fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ProfileBaseBinding2 extends ViewDataBinding {

	// views
	public final androidx.constraintlayout.widget.Group authDescGroup;
	public final androidx.constraintlayout.widget.ConstraintLayout authLayout;
	public final android.widget.ImageView authPhoneIcon;
	public final android.widget.ImageView authRealNameIcon;
	public final android.widget.ImageView authRealPeopleIcon;
	public final android.widget.ImageView authWxIcon;
	public final android.widget.TextView authText;
	public final android.widget.TextView beautySettingText;
	public final android.widget.TextView chatSettingText;
	/**
	 * coinNum, diamondNum, fansNum, followNum, followEachNum and gralNum all share the TextNumView
	 * type, so mixing them up in the constructor call still compiles and fills the wrong field.
	 */
	public final com.js.ll.component.view.TextNumView coinNum;
	public final android.widget.TextView commonSettingText;
	public final com.js.ll.component.view.TextNumView diamondNum;
	public final com.js.ll.component.view.TextNumView fansNum;
	public final com.js.ll.component.view.TextNumView followNum;
	public final com.js.ll.component.view.TextNumView followEachNum;
	public final android.widget.ImageView firstRechargeIcon;
	/**
	 * guideline1 and guideline2 are typed as plain View, so only View methods are available on
	 * them here.
	 */
	public final android.view.View guideline1;
	public final android.view.View guideline2;
	public final android.widget.TextView nameText;
	public final com.js.ll.component.view.PictureView headPicture;
	/**
	 * menuGrid and extraMenuGrid share a type; only their position in the constructor call decides
	 * which slot feeds which field.
	 */
	public final com.js.ll.component.view.GridLayout menuGrid;
	public final com.js.ll.component.view.GridLayout extraMenuGrid;
	public final android.widget.TextView privacyText;
	public final android.widget.TextView serviceUnreadCount;
	public final android.widget.TextView userIdxText;
	public final android.widget.ImageView vipLogoIcon;
	public final androidx.constraintlayout.widget.ConstraintLayout vipLayout;
	public final android.widget.TextView vipText;
	public final android.widget.TextView vipDescText;
	public final android.widget.TextView vipLevelText;
	public final com.js.ll.component.view.VipLevelLayout vipLevelLayout;
	public final androidx.constraintlayout.widget.ConstraintLayout topLayout;
	public final android.widget.TextView authContentText;
	public final android.widget.TextView authDescText;
	/**
	 * A second Group; like authDescGroup, setting its visibility affects each view it references.
	 */
	public final androidx.constraintlayout.widget.Group firstRechargeGroup;
	public final android.widget.TextView firstRechargeText;
	public final android.widget.TextView firstRechargePrice;
	public final com.js.ll.component.view.TextNumView gralNum;
	public final android.widget.TextView policyText;

	/**
	 * Parameters are grouped by view type rather than by field declaration order. Many neighbours
	 * share a type, for example the four auth icons, so a swapped argument compiles and lands in
	 * the wrong field.
	 */
	public ProfileBaseBinding2(Object rootBindingComponent,
								  View root, androidx.constraintlayout.widget.Group authDescGroup, androidx.constraintlayout.widget.ConstraintLayout authLayout,
								  androidx.constraintlayout.widget.ConstraintLayout topLayout,
								  androidx.constraintlayout.widget.ConstraintLayout vipLayout, android.view.View guideline1,
								  android.view.View guideline2, android.widget.ImageView authPhoneIcon, android.widget.ImageView authRealNameIcon,
								  android.widget.ImageView authRealPeopleIcon, android.widget.ImageView authWxIcon,
								  android.widget.ImageView firstRechargeIcon, com.js.ll.component.view.PictureView headPicture,
								  android.widget.ImageView vipLogoIcon, com.js.ll.component.view.GridLayout menuGrid,
								  com.js.ll.component.view.GridLayout extraMenuGrid, android.widget.TextView authText,
								  android.widget.TextView beautySettingText, android.widget.TextView chatSettingText,
								  com.js.ll.component.view.TextNumView coinNum, android.widget.TextView commonSettingText,
								  com.js.ll.component.view.TextNumView diamondNum, com.js.ll.component.view.TextNumView fansNum,
								  com.js.ll.component.view.TextNumView followNum, com.js.ll.component.view.TextNumView followEachNum,
								  android.widget.TextView nameText, android.widget.TextView privacyText,
								  android.widget.TextView serviceUnreadCount, android.widget.TextView userIdxText,
								  android.widget.TextView vipText, android.widget.TextView vipDescText,
								  android.widget.TextView vipLevelText, com.js.ll.component.view.VipLevelLayout vipLevelLayout,
								  android.widget.TextView authContentText, android.widget.TextView authDescText,
								  androidx.constraintlayout.widget.Group firstRechargeGroup, android.widget.TextView firstRechargeText,
								  android.widget.TextView firstRechargePrice, com.js.ll.component.view.TextNumView gralNum,
								  android.widget.TextView policyText) {
		// Zero observable local fields, which matches a subclass whose onFieldChange always
		// returns false.
		super(rootBindingComponent, root, 0);
		this.authDescGroup = authDescGroup;
		this.authLayout = authLayout;
		this.topLayout = topLayout;
		this.vipLayout = vipLayout;
		this.guideline1 = guideline1;
		this.guideline2 = guideline2;
		this.authPhoneIcon = authPhoneIcon;
		this.authRealNameIcon = authRealNameIcon;
		this.authRealPeopleIcon = authRealPeopleIcon;
		this.authWxIcon = authWxIcon;
		this.firstRechargeIcon = firstRechargeIcon;
		this.headPicture = headPicture;
		this.vipLogoIcon = vipLogoIcon;
		this.menuGrid = menuGrid;
		this.extraMenuGrid = extraMenuGrid;
		this.authText = authText;
		this.beautySettingText = beautySettingText;
		this.chatSettingText = chatSettingText;
		this.coinNum = coinNum;
		this.commonSettingText = commonSettingText;
		this.diamondNum = diamondNum;
		this.fansNum = fansNum;
		this.followNum = followNum;
		this.followEachNum = followEachNum;
		this.nameText = nameText;
		this.privacyText = privacyText;
		this.serviceUnreadCount = serviceUnreadCount;
		this.userIdxText = userIdxText;
		this.vipText = vipText;
		this.vipDescText = vipDescText;
		this.vipLevelText = vipLevelText;
		this.vipLevelLayout = vipLevelLayout;
		this.authContentText = authContentText;
		this.authDescText = authDescText;
		this.firstRechargeGroup = firstRechargeGroup;
		this.firstRechargeText = firstRechargeText;
		this.firstRechargePrice = firstRechargePrice;
		this.gralNum = gralNum;
		this.policyText = policyText;
	}
}
