/*
 * Lists donation causes and runs the donation flow started from each row. getView binds a
 * DonateItem to a recycled row and attaches a DonateDialogListener for that position. Clicking it
 * opens a dialog showing the stored wallet amount, and the dialog's submit area checks the entered
 * amount and starts a RedeemTask with this adapter as its ResponseListener. onResponse closes the
 * loading and donation dialogs, then either swaps in DonateDetailsFragment or shows the server's
 * message. The prefs and dialog fields are shared: the row click sets both, and the submit handler
 * and onResponse read them later.
 */
package com.syvolin.syvolin.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.syvolin.syvolin.R;
import com.syvolin.syvolin.model.DonateItem;
import com.syvolin.syvolin.utils.CustomEditText;
import com.syvolin.syvolin.utils.CustomFontNoto;
import com.syvolin.syvolin.utils.CustomFontRobotoBold;
import com.syvolin.syvolin.utils.ErrorLogger;
import com.syvolin.syvolin.utils.LoadingDialog;
import com.syvolin.syvolin.network.RedeemTask;
import com.syvolin.syvolin.network.ResponseListener;
import com.syvolin.syvolin.screens.DonateDetailsFragment;

import java.util.ArrayList;

import org.json.JSONObject;

public class DonateListAdapter extends BaseAdapter implements ResponseListener {


    Context context;
    /**
     * Holds DonateItem objects, read by index in getView and again by the submit handler to look
     * up the donation id.
     */
    ArrayList items;
    /**
     * The open donation dialog; each row click replaces it, and onResponse dismisses whichever one
     * is current.
     */
    Dialog dialog;
    SharedPreferences prefs;

    public DonateListAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        DonateViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.donate_item, viewGroup, false);
            holder = new DonateViewHolder();
            holder.heading = (CustomFontNoto) convertView.findViewById(R.id.heading);
            holder.title = (CustomFontRobotoBold) convertView.findViewById(R.id.title);
            holder.description = (CustomFontNoto) convertView.findViewById(R.id.desc);
            holder.descriptionOne = (CustomFontNoto) convertView.findViewById(R.id.desc_one);
            holder.takeTourText = (CustomFontNoto) convertView.findViewById(R.id.take_tour_text);
            holder.flag = (ImageView) convertView.findViewById(R.id.flag) ;

            convertView.setTag(holder);
        } else {
            holder = (DonateViewHolder) convertView.getTag();
        }

        holder.heading.setText(((DonateItem)items.get(i)).getDonationType());
        holder.title.setText(((DonateItem)items.get(i)).getNgoName());
        // replaceAll takes a regular expression, but the tilde markers contain no special
        // characters, so they match literally; here each ~LI~ becomes a line break.
        holder.description.setText( ((DonateItem)items.get(i)).getDonationHeading().replaceAll("~LI~", "\n"));
        // The markers are turned into HTML before parsing: ~HST~ and ~HEN~ wrap the text between
        // them in white bold font tags, and ~LI~ and ~BR~ become <br/>, so "a~HST~b~HEN~" renders
        // b in white bold.
        holder.descriptionOne.setText(Html.fromHtml(((DonateItem)items.get(i)).getDonationDesc().replaceAll("~HST~", "<font color='#ffffff'><b>").replaceAll("~HEN~", "</b></font>")
                .replaceAll("~LI~", "<br/>").replaceAll("~BR~", "<br/>")));

        // A new listener is set on every bind because a recycled row would otherwise keep the
        // click target of the position it last showed.
        holder.takeTourText.setOnClickListener(new DonateDialogListener(i));

        ImageLoader imageLoader = ImageLoader.getInstance();
        DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true)
                .cacheOnDisk(true).considerExifParams(true).showImageForEmptyUri(context.getResources().getDrawable(R.drawable.ic_launcher))
                .showImageOnFail(context.getResources().getDrawable(R.drawable.ic_launcher)).showImageOnLoading(context.getResources().getDrawable(R.drawable.ic_launcher)).build();
        imageLoader.displayImage(((DonateItem)items.get(i)).getImageUrl(), holder.flag, options);

        return convertView;
    }

    private class DonateDialogListener implements View.OnClickListener {

        private final int position;

        public DonateDialogListener(int i) {
           this.position =i;
        }

        @Override
        public void onClick(View view) {
            try {
                // prefs is stored in the field here because the submit handler later reads
                // registerId and authenticationToken from it.
                prefs = PreferenceManager.getDefaultSharedPreferences(context);
                String walletAmount = prefs.getString("WalletAmount", "WalletAmount");

                dialog = new Dialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_donate_one);
                dialog.setCanceledOnTouchOutside(true);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                final CustomEditText edtAmount = (CustomEditText) dialog.findViewById(R.id.edt_rechargeamnt);
                CustomFontNoto txtAmount = (CustomFontNoto) dialog.findViewById(R.id.wallet_amount);
                CustomFontNoto txtDesc = (CustomFontNoto) dialog.findViewById(R.id.textview1);
                txtAmount.setText(walletAmount);

                txtDesc.setText("Your have Rs " + walletAmount + " in ur wallet");
                LinearLayout rechargeLayout = (LinearLayout) dialog.findViewById(R.id.recharge_layout);
                // The submit listener captures the amount field and this row's position, so the
                // donation id it sends matches the row that opened the dialog.
                rechargeLayout.setOnClickListener(donateSubmitListener(edtAmount, position));
                dialog.show();


            } catch (Exception e) {
                // Any failure while building the dialog, such as a view missing from the layout,
                // is logged, and the dialog is not shown.
                ErrorLogger.log(e);
            }
        }

        private View.OnClickListener donateSubmitListener(final CustomEditText edtAmount, final int position) {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    float amount;
                    try {
                        amount = Float.parseFloat(edtAmount.getText().toString());
                    } catch (NumberFormatException e) {
                        // Empty or malformed input counts as too small
                        amount = 0;
                    }
                    // Only amounts above 9 are sent: "10" passes, while "9" and empty or
                    // non-numeric text (counted as 0) show the toast.
                    if (amount > 9) {
                        // The amount goes out as the raw typed text, not the parsed float, so
                        // "10.50" is sent exactly as written.
                        StringBuffer params = new StringBuffer().
                                append("registerUserMaster.registerId=" + prefs.getString("registerId", "registerId")).
                                append("&registerUserMaster.authenticationToken=" + prefs.getString("authenticationToken", "authenticationToken")).
                                append("&redemptionMaster.redemptionType=DONATION").
                                append("&redemptionMaster.amount=" + edtAmount.getText().toString()).
                                append("&redemptionMaster.donation=" + ((DonateItem)items.get(position)).getDonationId());

                        // Holds the same user id, token, type and amount, each wrapped in single
                        // quotes and joined with no separator; the donation id is not included.
                        StringBuffer quotedParams = new StringBuffer().append("'" + prefs.getString("registerId", "registerId") + "'").
                                append("'" + prefs.getString("authenticationToken", "authenticationToken") + "'").
                                append("'DONATION'").
                                append("'" + edtAmount.getText().toString() + "'");

                        new RedeemTask(DonateListAdapter.this).execute("https://backend.example/a/redeemAmount", params.toString(), quotedParams.toString());
                    } else {
                        Toast.makeText(context, "Please enter amount more then Rs 10", Toast.LENGTH_SHORT).show();
                    }

                }
            };
        }

    }

    @Override
    public void showLoading() {
        LoadingDialog.show(context);
    }

    @Override
    public void onResponse(String response) {
        try {
            // Dismisses the shared LoadingDialog first, and only if it exists and is showing, so a
            // response with no loading dialog open skips this step.
            if (LoadingDialog.dialog != null && LoadingDialog.dialog.isShowing())
                LoadingDialog.dialog.dismiss();

            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            if (response != null && !response.equals("")) {

                JSONObject json = new JSONObject(response);
                // statusCode is compared as text, so a numeric 200 and the string "200" both count
                // as success.
                if (json.get("statusCode").toString().equals("200")) {

                    // Replacing frame_container needs the context to be a FragmentActivity; any
                    // other context makes the cast throw, and the catch below logs it.
                    DonateDetailsFragment donateDetailsScreenFragment = new DonateDetailsFragment();
                    ((FragmentActivity)context).getSupportFragmentManager().beginTransaction()
                            .replace(R.id.frame_container,donateDetailsScreenFragment)
                            .commit();

                } else {
                    // On any other status the server's redeemMessage is shown centred for the long
                    // duration.
                    Toast toast = Toast.makeText(context, json.get("redeemMessage")
                            .toString() + " ", Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            }
        } catch (Exception e) {
            // JSON parse errors, a missing statusCode or redeemMessage key and cast failures all
            // end here and are only logged.
            ErrorLogger.log(e);
        }

    }
}
