/*
 * Membership fragment that turns the children of the inherited vipHintRow into selectable plan
 * cards. Picking a card raises it, lowers the others, and writes the card's first label and its
 * tag to a summary text. It also routes four payment-related buttons to this fragment's onClick,
 * which is empty here. The inherited fields are read after super.onCreateView has built the view.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public abstract class SetMealFragment extends MemberFragment {

    public static final int DEFAULT_INDEX = 0;

    public CardView[] cards;
    public int normalElevation, selectedElevation;
    public TextView selectedText;
    // the collapsed plan section of permanent members: the see-more button, the plan cards, the pay buttons
    public View seeMoreView, mealListView, payLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Selected cards sit at 4 dp and unselected ones at 1 dp, both converted to pixels for
        // CardView.
        normalElevation = DensityUtils.dp2px(container.getContext(), 1f);
        selectedElevation = DensityUtils.dp2px(container.getContext(), 4f);

        cards = new CardView[vipHintRow.getChildCount()];
        for(int i = 0; i < vipHintRow.getChildCount(); i++) {
            // Each row child is cast to CardView, so a child of any other type throws
            // ClassCastException.
            cards[i] = (CardView)vipHintRow.getChildAt(i);
            cards[i].setOnClickListener(new CardClickListener());
        }
       selectedText = view.findViewById(2131296965);
        // The generic fields are aliased to the inherited views, so plan-section code can refer to
        // the see-more button, plan list and pay row by role.
        seeMoreView = cancelButton;
        mealListView = vipHintRow;
        payLayout = vipRow;
        // the default plan is chosen up front, so buying never meets an unset selection
        cards[DEFAULT_INDEX].performClick();

        view.findViewById(2131296334).setOnClickListener(this);
        view.findViewById(R.id.purchase_alipay).setOnClickListener(this);
        view.findViewById(R.id.purchase_wechat).setOnClickListener(this);
        view.findViewById(R.id.purchase_qq).setOnClickListener(this);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {

    }

    public class CardClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Lowering every card first leaves exactly one card raised after each click.
            for(int i = 0; i < cards.length; i++)
                cards[i].setCardElevation(normalElevation);

            CardView cardView = (CardView)v;
            cardView.setCardElevation(selectedElevation);

            // The plan name comes from the first child of the card's first child, which must be a
            // ViewGroup whose first child is a TextView.
            TextView tv = (TextView)((ViewGroup)cardView.getChildAt(0)).getChildAt(0);
            String mealType = tv.getText().toString();

            // The clicked card's tag is copied onto the summary view, so the chosen plan is held
            // there alongside its displayed name.
            selectedText.setTag(cardView.getTag());
            // The label reads "selected plan:" followed by the plan name.
            selectedText.setText(String.format("所选套餐：%s", mealType));
        }
    }
}
