/*
 * Shows a bottom sheet listing the smart cards passed in its arguments and reports the tapped
 * card's position to a listener. onAttach takes the listener from the parent fragment when there
 * is one, else from the host context, and onDetach clears it. onCreateView inflates the layout and
 * finds the list and control button. onViewCreated then gives the list a linear layout, an entry
 * animation and an adapter over the item_count list. Each row shows number, name and status, and a
 * tap notifies the listener and dismisses the sheet.
 */
package app.smartcard.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.analytics.Analytics;
import app.auth.session.SmartCardItem;

import in.scv.lite.customer.R;

import java.util.List;

public class SmartCardListDialog extends BottomSheetDialogFragment {

    public AppCompatImageView controlButton;

    public SelectionListener listener;

    public RecyclerView recyclerView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        final Fragment parent = getParentFragment();
        if (parent != null) {
            // The cast throws ClassCastException unless the parent fragment, or else the context,
            // implements SelectionListener.
            listener = (SelectionListener) parent;
        } else {
            listener = (SelectionListener) context;
        }
    }

    @Override
    public void onDetach() {
        // Clearing the listener makes row taps after detach fall through the null check instead of
        // calling the old host.
        listener = null;
        super.onDetach();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_smartcarditem_list_dialog, container, false);
        recyclerView = view.findViewById(R.id.list);
        controlButton = view.findViewById(R.id.bottom_sheet_control_button);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        Context con = getContext();
        // load the animation
        final LayoutAnimationController controller =
                AnimationUtils.loadLayoutAnimation(con, R.anim.anim_rc_view);


        // setup the animated recyclerview
        recyclerView.setLayoutManager(new LinearLayoutManager(con));
        recyclerView.setLayoutAnimation(controller);

        // Arguments must be set and must hold a parcelable list under item_count; the adapter
        // keeps a reference to that same list.
        recyclerView.setAdapter(new SmartCardAdapter(getArguments().<SmartCardItem>getParcelableArrayList("item_count")));

        controlButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    public interface SelectionListener {
        void onItemSelected(int index);
    }


    /**
     * An inner, non-static class, so row clicks can reach the dialog's listener field and its
     * dismiss method.
     */
    public class SmartCardViewHolder extends RecyclerView.ViewHolder {

        public final TextView numberText;
        public final TextView nameText;
        public final TextView statusText;

        public SmartCardViewHolder(LayoutInflater inflater, ViewGroup parent) {
            super(inflater.inflate(R.layout.fragment_smartcarditem_list_dialog_item, parent, false));
            numberText = itemView.findViewById(R.id.addl_smc_number);
            nameText = itemView.findViewById(R.id.addl_smc_name);
            statusText = itemView.findViewById(R.id.addl_smc_status);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Analytics.logSelectContent("HOME PAGE", "CLICK", "MULTIPLE SMC CHOOSE");
                    // With no listener a tap neither reports nor dismisses, so the sheet stays
                    // open.
                    if (listener != null) {
                        // getAdapterPosition gives the row's index in items, or -1 (NO_POSITION)
                        // if the row is no longer laid out.
                        listener.onItemSelected(getAdapterPosition());
                        dismiss();
                    }
                }
            });
        }
    }

    public class SmartCardAdapter extends RecyclerView.Adapter {

        public final List<SmartCardItem> items;

        public SmartCardAdapter(List<SmartCardItem> items) {
            this.items = items;
        }

        @Override
        public SmartCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new SmartCardViewHolder(LayoutInflater.from(parent.getContext()), parent);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final SmartCardViewHolder realHolder = (SmartCardViewHolder) holder;
            final SmartCardItem item = items.get(position);
            // For example, a card number 12345 shows as "SMC #12345" and a customer name Ravi as
            // "Name : Ravi".
            realHolder.numberText.setText(String.format("SMC #%s", item.smartCardNumber));
            realHolder.nameText.setText(String.format("Name : %s", item.customerName));
            // Status "0" shows Active and any other value shows InActive; a null status throws
            // here.
            realHolder.statusText.setText(item.status.equals("0") ? "Active" : "InActive");
        }

        @Override
        public int getItemCount() {
            // The row count follows the argument list's size, so the list must not be null.
            return items.size();
        }
    }
}
