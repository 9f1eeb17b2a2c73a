/*
 * Abstract fragment that shows the signed-in member's profile. onCreateView inflates the layout
 * and caches its views in public fields. refreshMemberInfo then fills them from the first
 * LoginInfo row stored through LitePal, so it must run after the view exists, while the fields are
 * still unset. With a row it shows the bound card, masked phone, nicknames, avatar, join date and
 * membership state; without one it shows the not-bound card. cancelCountdown drives the countdown
 * text built by getCancelButtonText.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.example.raccoon.dialogwidget.app.db.LoginInfo;
import com.google.android.material.appbar.AppBarLayout;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.litepal.LitePal;

public abstract class MemberFragment extends Fragment implements View.OnClickListener {
    public ImageView mAvatarImage;
    public TextView mNameText;
    public TextView mPhoneText;
    public TextView mWxNameText;
    public TextView mVipExpiryText;
    public TextView mCreateTimeText;
    public LinearLayout mPhoneRow;
    public LinearLayout mWxRow;
    public LinearLayout vipRow;
    public LinearLayout vipHintRow;
    public TextView vipLabel;
    public CardView mBoundCard;
    public CardView notBoundCard;
    public AppCompatButton cancelButton;
    /**
     * Counts already taken; getCancelButtonText shows 5 minus this value.
     */
    public int cancelCountdown = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // All views come from numeric resource ids and are looked up once here; each field stays
        // null until this runs.
        View view = inflater.inflate(2131493093, container, false);
        mAvatarImage = view.findViewById(2131296967);
        mNameText = view.findViewById(2131296304);
        mPhoneText = view.findViewById(2131296970);
        mWxNameText = view.findViewById(2131296974);
        mVipExpiryText = view.findViewById(2131296972);
        mCreateTimeText = view.findViewById(2131296966);
        mPhoneRow = view.findViewById(2131296969);
        mWxRow = view.findViewById(2131296973);
        ((AppCompatButton) view.findViewById(2131296796)).setOnClickListener(this);
        this.cancelButton = view.findViewById(2131296679);
        cancelButton.setOnClickListener(this);
        this.vipRow = view.findViewById(2131296933);
        this.vipHintRow = view.findViewById(2131296964);
        this.vipLabel = view.findViewById(2131296965);
        mBoundCard = view.findViewById(2131296968);
        notBoundCard = view.findViewById(2131296797);

        ViewGroup groupBottom = view.findViewById(2131296971);
        AppBarLayout appBarLayout = view.findViewById(2131296351);


        return view;
    }

    /**
     * Shows the remaining count: cancelCountdown 2 gives 5 - 2 = 3, and values above 5 give a
     * negative number.
     */
    public final String getCancelButtonText() {
        return String.format(Locale.getDefault(), "💀确定注销（%d）", 5 - cancelCountdown);
    }

    public void refreshMemberInfo() {
        // Reads the first stored LoginInfo row; null means nobody is signed in.
        final LoginInfo info = LitePal.findFirst(LoginInfo.class);
        if (info != null) {
            // 已登录
            mBoundCard.setVisibility(View.VISIBLE);
            notBoundCard.setVisibility(View.GONE);

            String phone = info.getUserPhone();
            // A non-empty number is masked from index 3 to 7, e.g. "12345678901" becomes
            // "123*****901". The number must have at least 8 characters, or substring throws.
            if (!TextUtils.isEmpty(phone)) {
                // 有手机号时显示打码后的号码
                phone = phone.substring(0, 3) + "*****" + phone.substring(8);

                mPhoneText.setText(phone);
                mNameText.setText(phone);
                // A bound number needs no binding, so row clicks are cleared; the else branch
                // routes them to onClick instead.
                mPhoneRow.setOnClickListener(null);
            } else {
                // 没有手机号时点击绑定
                mPhoneText.setText("(点击绑定)");

                mPhoneRow.setOnClickListener(this);
            }
            // When a Wx nickname exists, the name text is replaced by getUserNick, overriding the
            // masked phone set above.
            if (!TextUtils.isEmpty(info.getWxUserNick())) {
                // 有微信时显示微信昵称
                mNameText.setText(info.getUserNick());
                mWxNameText.setText(info.getWxUserNick());
                mWxRow.setOnClickListener(null);
            } else {
                mWxNameText.setText("(点击绑定)");
                mWxRow.setOnClickListener(this);
            }
            String headImgUrl = info.getWxHeadImgUrl();
            if (!TextUtils.isEmpty(headImgUrl)) {
                // Uses the head-image URL as the key into PictureConfigs.secondDir and sets
                // whatever bitmap loadBitmap returns.
                Bitmap bitmap = BitmapFileLoader.loadBitmap(PictureConfigs.secondDir, headImgUrl);
                mAvatarImage.setImageBitmap(bitmap);
            }
            // Formats createTime as year/month/day with a fixed Locale.CHINA, independent of the
            // device locale.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd", Locale.CHINA);
            long createTime = info.getCreateTime();
            mCreateTimeText.setText(sdf.format(createTime));

            long vipExpiry = info.getVipExpiry();
            long currentTimeMillis = AppUtils.currentTimeMillis();
            long diffTime = vipExpiry - currentTimeMillis;
            long day24 = 86400000;
            // Ten 365-day years: 86,400,000 * 3650 = 315,360,000,000 ms. Remaining time beyond
            // this counts as permanent.
            long yearMax = day24 * 365 * 10;
            // 设置VIP标识
            // 1. 默认状态：显示时间相关内容
            vipRow.setVisibility(View.VISIBLE);
            vipHintRow.setVisibility(View.VISIBLE);
            vipLabel.setVisibility(View.VISIBLE);
            // Everything is reset before the branches, so a refresh after a permanent state does
            // not leave the cancel button shown.
            cancelButton.setVisibility(View.GONE);
            String expiryText;
            if (vipExpiry > currentTimeMillis) {
                // Within one day, shows hours to one decimal: 5,400,000 ms left gives 1.5, and
                // exactly one day still shows 24.0.
                if (diffTime <= day24) {
                    float hour = (float) diffTime / 3600000;
                    expiryText = String.format(Locale.getDefault(), "%.1f小时", hour);
                } else if (diffTime > yearMax) {
                    expiryText = "👑永久会员";
                    // 2. 永久会员：隐藏时间相关内容
                    vipRow.setVisibility(View.GONE);
                    vipHintRow.setVisibility(View.GONE);
                    vipLabel.setVisibility(View.GONE);
                    // Permanent membership hides the expiry rows and shows the cancel button in
                    // their place.
                    cancelButton.setVisibility(View.VISIBLE);
                } else {
                    // Otherwise shows the expiry date with its year, formatted for the current
                    // locale by DateUtils.
                    Date date = new Date(vipExpiry);
                    long mills = date.getTime();
                    expiryText = AppUtils.newBuilder("会员过期：")
                            .append(DateUtils.formatDateTime(getContext(), mills,
                                    DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR))
                            .toString();
                }
            } else {
                // An expiry equal to or before now counts as non-member.
                expiryText = "非会员";
            }
            mVipExpiryText.setText(expiryText);
        } else {
            // 未登录
            mBoundCard.setVisibility(View.GONE);
            notBoundCard.setVisibility(View.VISIBLE);
            // 默认状态：显示时间相关内容
            vipRow.setVisibility(View.VISIBLE);
            vipHintRow.setVisibility(View.VISIBLE);
            vipLabel.setVisibility(View.VISIBLE);
            // The logged-out state restores the same visibility defaults as the top of the
            // signed-in branch.
            cancelButton.setVisibility(View.GONE);
        }
    }

    /**
     * Empty handler: clicks routed here from the phone row, the Wx row and both buttons do nothing
     * in this class.
     */
    @Override
    public void onClick(View view) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
