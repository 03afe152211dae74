/*
 * One class serves several unrelated roles, chosen by its tag and by which constructor built it.
 * It can be a Retrofit callback that closes a progress indicator and updates one of many payment,
 * bill, pass, report and inquiry screens. It can be a polynomial whose int coefficients are
 * combined modulo 929 in a LogTable field. It can be a set of line-walking and region-scanning
 * helpers over a BitMatrix, or a listener that shows a chosen source of fund. The holder and data
 * fields change meaning with the role, and every method casts them, so a method called on an
 * instance built for another role fails on those casts. The polynomial operations return new
 * instances through the LogTable constructor, whose trimming of leading zeros is what isZero,
 * degree and coefficient rely on.
 */
package com.google.protobuf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import api.modals.BaseResponse;
import api.modals.Biller;
import api.modals.InquiryFiled;
import api.modals.ListOfAllSof;
import api.modals.OpsCodes;
import api.modals.Services;
import api.modals.SourceOfFundList;
import api.modals.SubCard;
import api.modals.request.MyEligibleSoFRequest;
import api.modals.response.CancelCashOutResponse;
import api.modals.response.ChangePinResponse;
import api.modals.response.ComputeChargeResponse;
import api.modals.response.ConfirmPaymentResponse;
import api.modals.response.GetBillAmountResponse;
import api.modals.response.GetWelvitoListResponse;
import api.modals.response.GetTodayReportResponse;
import api.modals.response.MSearchResponse;
import api.modals.response.PassConfirmResponse;
import api.modals.response.PassInitiateCollectResponse;
import api.modals.response.PayBillResponse;
import api.modals.response.PayExternalBillResponse;
import api.modals.response.SearchBillResponse;
import api.modals.response.ServiceInquiryResponse;
import api.modals.response.SubCardResponse;
import api.modals.response.ThridTransferResponse;
import api.modals.rprt;

import com.google.android.material.chip.Chip;
import com.orhanobut.hawk.Hawk;
import com.lormetia.sms.Broadcast.UpdateBalanceReceiver;
import com.lormetia.sms.R;
import com.lormetia.sms.helpers.RequestIdHelper;
import com.lormetia.sms.lastOperation.LastMerchantOperationActivity;
import com.lormetia.sms.modal.ConfirmModal;
import com.lormetia.sms.modal.FieldData;
import com.lormetia.sms.ui.ChangePinActivity;
import com.lormetia.sms.ui.cardStore.SubCategoryActivity;
import com.lormetia.sms.ui.cashOut.ShowCashOut;
import com.lormetia.sms.ui.welvito.InputServiceActivity;
import com.lormetia.sms.ui.welvito.MainBillersActivity;
import com.lormetia.sms.ui.pass.PassMainActivity;

import app.actions.ActionHandler;
import app.adapter.MultiTypeAdapter;
import app.bill.InternetBillFragment;
import app.bill.AlWataniaFragment;
import app.bill.ElectricityBillFragment;
import app.bill.SelephoneBillFragment;
import app.bill.WaterBillFragment;
import app.bill.Yemen4gBillFragment;
import app.bills.BillPaymentSheet;
import app.bills.BillSearchFragment;
import app.bills.ButtonClickListener;
import app.cashout.CashOutByAgentFragment;
import app.account.TransactionBottomSheet;
import app.account.SofSelectionListener;
import app.account.StringCallback;
import com.google.zxing.ResultPoint;
import com.google.zxing.NotFoundException;
import session.SessionUtils;
import app.db.SofRepository;
import com.google.zxing.common.detector.WhiteRectangleDetector;
import com.lormetia.sms.helpers.DismissWithFlagListener;
import app.donate.HelpMenuListener;
import app.donate.DonateFragment;
import app.billing.ConfirmBillFragment;
import app.billing.ResponseCallback;
import app.billing.CreateQrFragment;
import finder.FinderCandidate;
import finder.PatternCenterFinder;
import finder.CountedFinderCandidate;
import com.google.zxing.common.BitMatrix;
import welvito.ui.InquiryResultFragment;
import math.field.LogTable;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.pass.CollectPassFragment;
import app.pass.CreatePassFragment;
import eligibility.EligibilityService;
import app.sort.PointTransition;
import app.util.DialogUtils;
import app.ralmeria.MobileRechargeFragment;
import app.ralmeria.InvoiceRechargeFragment;
import wallet.WalletUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Multi-purpose holder whose behaviour is selected by {@code tag}: API callbacks for many screens,
 * modular polynomial arithmetic (tag 4) and image scanning helpers working on a {@link BitGrid}.
 */
public class j_2 implements SofSelectionListener, Callback {
    /**
     * Selects the role. Value 4 marks a polynomial and is set by the LogTable constructor;
     * toString checks it. Values 8 to 28 pick a branch in onResponse and onFailure, and any other
     * tag falls to their default branch. Value 5 makes the BitMatrix constructor skip building a
     * detector.
     */
    public final int tag;
    /**
     * Depends on the tag: a LogTable for tag 4, a BitMatrix for the image helpers, the progress
     * dialog for API callbacks, and a CircleImageView for source-of-fund selection.
     */
    public final Object holder;
    /**
     * Role data, not final. For tag 4 it is an int[] of coefficients stored highest degree first
     * and never empty. For callbacks it is the screen or listener that the response updates. From
     * the BitMatrix constructor it is a WhiteRectangleDetector, or null for tag 5. For
     * source-of-fund selection it is the TextView that shows the name.
     */
    public Object data;

    /**
     * Builds tag 3 with a four-slot int array as holder and an empty StringBuilder as data.
     */
    public j_2() {
        tag = 3;
        holder = new int[4];
        data = new StringBuilder();
    }

    /**
     * Handles the create-pass confirmation for tag 27, with holder as the progress Dialog and data
     * as the CreatePassFragment that sent the request. An HTTP-unsuccessful response only closes
     * the dialog. A result code other than 1 shows the server message. Result code 1 completes the
     * record, shows it, saves it to history, syncs the balance and clears the form.
     */
    private void onPassConfirmResult(Response response) {
        ((Dialog) this.holder).dismiss();
        if (response.isSuccessful()) {
            Object body = response.body();
            PassConfirmResponse result = (PassConfirmResponse) body;
            // Result code 1 fills the response object itself with the receiver typed in the
            // fragment, the fragment's currency and the current epoch milliseconds. The same
            // object is appended to the stored history further down.
            if (result.getResultCode() == 1) {
                result.setTo(((CreatePassFragment) this.data).receiverInput.getText().toString());
                result.setCurrency(((CreatePassFragment) this.data).currency);
                result.setTime(System.currentTimeMillis());
                // Only a pass code of five or more characters gets the QR dialog and state 1. A
                // null or shorter code takes the else branch and state 2. Both states are saved to
                // the history list below.
                if (result.getPassCode() != null && result.getPassCode().length() >= 5) {
                    // The QR payload joins pass code, amount and currency with semicolons. For
                    // example, code 12345 with amount text 250 gives 12345;250; followed by the
                    // currency text.
                    String qrText = result.getPassCode() + ";" + result.getAmount() + ";" + ((CreatePassFragment) this.data).currency;
                    result.setState(1);
                    Fragment fragment = (CreatePassFragment) this.data;
                    Context context = fragment.getContext();
                    String resultMessage = result.getResultMessage();
                    String passCode = result.getPassCode();
                    String amountText = "" + result.getAmount();
                    // Share and cancel clicks go to this one handler, built with code 5 and
                    // carrying this callback and the response. The two DismissWithFlagListener
                    // instances differ only in the index they are given, 0 or 1.
                    ActionHandler action = new ActionHandler(5, this, response);
                    // The dialog is built only while the fragment still has a context. When it is
                    // detached nothing is shown, but the history record below is still written.
                    if (context != null) {
                        View view = LayoutInflater.from(context).inflate(R.layout.success_with_ref, null, true);
                        TextView messageText = (TextView) view.findViewById(R.id.tvMessage);
                        TextView passRefText = (TextView) view.findViewById(R.id.tvPassRef);
                        TextView passCodeText = (TextView) view.findViewById(R.id.tvPassCode);
                        ImageView qrImage = (ImageView) view.findViewById(R.id.ivQr);
                        passCodeText.setText(context.getString(R.string.wasil_rem_number) + passCode);
                        passRefText.setText(context.getString(R.string.wasel_amount) + amountText);
                        messageText.setText(resultMessage);
                        if (qrText.length() > 0) {
                            Bitmap bitmap = DialogUtils.createQrBitmap(qrText);
                            // When DialogUtils returns no bitmap, the image view is set to GONE so
                            // it takes no space.
                            if (bitmap != null) {
                                qrImage.setImageBitmap(bitmap);
                            } else {
                                qrImage.setVisibility(View.GONE);
                            }
                        }
                        Button button = (Button) view.findViewById(R.id.confirm_Button_ConfirmationDialog);
                        View cancelButton = (Button) view.findViewById(R.id.cancel_Button_ConfirmationDialog);
                        button.setText(R.string.share);
                        Dialog dialog = new Dialog(context, R.style.ConfirmDialogStyle);
                        dialog.setContentView(view);
                        // The dialog cannot be cancelled; only the share button (index 0) and the
                        // cancel button (index 1) close it, through DismissWithFlagListener.
                        dialog.setCancelable(false);
                        button.setOnClickListener(new DismissWithFlagListener(action, dialog, 0));
                        cancelButton.setOnClickListener(new DismissWithFlagListener(action, dialog, 1));
                        dialog.show();
                    }
                } else {
                    // A missing or short pass code draws no QR. The server message is passed to
                    // c_2.z and the record is kept with state 2.
                    result.setState(2);
                    String resultMessage = result.getResultMessage();
                    ((CreatePassFragment) this.data).getString(R.string.successful);
                    com.bumptech.glide.c_2.z(((CreatePassFragment) this.data).getContext(), resultMessage);
                }
                CreatePassFragment fragment = (CreatePassFragment) this.data;
                // History is kept in Hawk under pass_Trans as a list of full responses. A missing
                // key starts a new list, and each confirmed pass is appended before the whole list
                // is written back.
                ArrayList<PassConfirmResponse> list = Hawk.get("pass_Trans", null);
                if (list == null) {
                    list = new ArrayList<>();
                }
                list.add(result);
                Hawk.put("pass_Trans", list);
                // The fragment's host is cast to PassMainActivity so its list redraws with the new
                // record. Any other host type throws ClassCastException here, before the balance
                // sync and the form reset.
                PassMainActivity activity = (PassMainActivity) fragment.host;
                Log.d("refresh", "true");
                activity.refreshList();
                // Balance sync is best-effort. Any exception, such as a null context or no
                // selected source of fund, is swallowed so the form reset below still runs. A new
                // balance of zero or less leaves the stored credit untouched.
                try {
                    if (((PassConfirmResponse) body).getNewBalance() > 0.0) {
                        SofRepository repository = new SofRepository(((CreatePassFragment) this.data).getContext());
                        long sofId = ((CreatePassFragment) this.data).selectedSof.getSofId();
                        repository.updateSofCredit(((PassConfirmResponse) body).getNewBalance(), sofId);
                        // After the repository write, an explicit broadcast goes to
                        // UpdateBalanceReceiver with the extra type set to 1.
                        Intent intent = new Intent(((CreatePassFragment) this.data).getContext(), UpdateBalanceReceiver.class);
                        intent.putExtra("type", 1);
                        ((CreatePassFragment) this.data).getContext().sendBroadcast(intent);
                    }
                } catch (Exception ignored) {}
                ((CreatePassFragment) this.data).amountInput.setText("");
                ((CreatePassFragment) this.data).receiverInput.setText("");
                ((CreatePassFragment) this.data).noteInput.setText("");
                ((CreatePassFragment) this.data).confirmCheck.setChecked(false);
            } else {
                // Any result code other than 1 passes the server message to c_2.y and leaves the
                // form fields as entered.
                String resultMessage = result.getResultMessage();
                ((CreatePassFragment) this.data).getString(R.string.error);
                com.bumptech.glide.c_2.y(((CreatePassFragment) this.data).getContext(), resultMessage);
            }
        }
    }

    /**
     * Adds two polynomials coefficient by coefficient, modulo 929, after aligning the arrays at
     * their constant term, since arrays hold the highest degree first. Example: x^2+2x+3 [1,2,3]
     * plus 928x+5 [928,5] gives lenDiff 1; 1 is copied, (928+2)%929 = 1 and 5+3 = 8, so the result
     * is [1,1,8], i.e. x^2+x+8. A zero operand returns the other instance itself, not a copy.
     * Different LogTable instances, judged by equals, are refused.
     */
    public final j_2 add(j_2 other) {
        LogTable logTable = (LogTable) this.holder;
        if (!logTable.equals((LogTable) other.holder)) {
            throw new IllegalArgumentException("ModulusPolys do not have same ModulusGF field");
        }
        if (isZero()) {
            return other;
        }
        if (other.isZero()) {
            return this;
        }
        int[] aCoefficients = (int[]) this.data;
        int[] bCoefficients = (int[]) other.data;
        // Makes a the longer array. Equal lengths are swapped too, which changes nothing because
        // lenDiff is then 0.
        if (aCoefficients.length <= bCoefficients.length) {
            int[] swap = aCoefficients;
            aCoefficients = bCoefficients;
            bCoefficients = swap;
        }
        int[] sumDiff = new int[aCoefficients.length];
        int lenDiff = aCoefficients.length - bCoefficients.length;
        // The lenDiff highest coefficients exist only in the longer polynomial, so they are copied
        // unchanged.
        System.arraycopy(aCoefficients, 0, sumDiff, 0, lenDiff);
        for (int i = lenDiff; i < aCoefficients.length; i++) {
            int value = bCoefficients[i - lenDiff] + aCoefficients[i];
            // When both coefficients lie in 0..928 the sum is at most 1856, so a single modulo
            // brings it back into range.
            sumDiff[i] = value % 929;
        }
        // The constructor strips leading zeros left by cancellation. For example, [1,5]+[928,3]
        // gives [0,8], which becomes [8].
        return new j_2(logTable, sumDiff);
    }

    /**
     * Measures the black-white-black run through a toward b and through b toward a, each in both
     * directions, and divides each by 7. With two results the mean is used: runs of 70 and 84 give
     * (70+84)/14 = 11. If one result is NaN only the other counts. If both are NaN the result is
     * NaN.
     */
    public final float estimateModuleSize(CountedFinderCandidate a, CountedFinderCandidate b) {
        int aX = (int) a.getX();
        int aY = (int) a.getY();
        int bX = (int) b.getX();
        int bY = (int) b.getY();
        float tModuleSize = measureRunBothWays(aX, aY, bX, bY);
        float lModuleSize = measureRunBothWays((int) b.getX(), bY, (int) a.getX(), aY);
        if (Float.isNaN(tModuleSize)) {
            return lModuleSize / 7.0F;
        }
        if (Float.isNaN(lModuleSize)) {
            return tModuleSize / 7.0F;
        }
        return (tModuleSize + lModuleSize) / 14.0F;
    }

    /**
     * Evaluates the polynomial at a. Zero returns the constant term, the last array entry. One
     * returns the sum of all coefficients modulo 929. Other values use Horner's rule from the
     * highest coefficient, multiplying through the field's multiply and reducing each step. If
     * multiply gives the modular product, [1,2,3] at 2 steps through 1, 4 and 11.
     */
    public final int evaluateAt(int a) {
        if (a == 0) {
            return coefficient(0);
        }
        LogTable field = (LogTable) this.holder;
        if (a == 1) {
            // Every power of 1 is 1, so the value is the plain sum; [1,2,3] gives 6.
            int result = 0;
            for (int coefficient : (int[]) this.data) {
                result = (result + coefficient) % 929;
            }
            return result;
        }
        int result = ((int[]) this.data)[0];
        int length = ((int[]) this.data).length;
        for (int i = 1; i < length; i++) {
            int value = field.multiply(a, result) + ((int[]) this.data)[i];
            // Reducing after each step keeps the running value below 929, provided multiply
            // returns a value inside the field.
            result = value % 929;
        }
        return result;
    }

    /**
     * Searches a box of ±allowanceFactor * moduleSize around the estimate, clipped to the image. A
     * region narrower or shorter than 3 module sizes throws NotFoundException.getNotFoundInstance().
     * Finding no candidate throws the same.
     */
    public final FinderCandidate findAlignmentInRegion(float moduleSize, float allowanceFactor, int estimatedX, int estimatedY) throws NotFoundException {
        // Example: moduleSize 4 and allowanceFactor 4 give an allowance of 16. With estimatedX 20
        // the box runs from x 4 to 36, a width of 32, unless the image edge cuts it. Any width or
        // height under 12 then fails.
        int allowance = (int) (allowanceFactor * moduleSize);
        int left = Math.max(0, estimatedX - allowance);
        BitMatrix image = (BitMatrix) this.holder;
        int regionWidth = Math.min(image.getWidth() - 1, estimatedX + allowance) - left;
        float minSize = 3.0F * moduleSize;
        if (regionWidth < minSize) {
            throw NotFoundException.getNotFoundInstance();
        }
        int top = Math.max(0, estimatedY - allowance);
        int regionHeight = Math.min(image.getHeight() - 1, estimatedY + allowance) - top;
        if (regionHeight < minSize) {
            throw NotFoundException.getNotFoundInstance();
        }
        // data must not be null. An instance from the tag-5 BitMatrix constructor has null data
        // and throws NullPointerException here.
        java.util.Objects.requireNonNull(data);
        // The finder is created over the clipped box. Its startX, width, height and startY fields
        // are read back to drive the row scan below.
        PatternCenterFinder finder = new PatternCenterFinder(image, left, top, regionWidth, regionHeight, moduleSize);
        int startX = finder.startX;
        int maxJ = finder.width + startX;
        int height = finder.height;
        int middleI = height / 2 + finder.startY;
        // stateCount holds the lengths of the current white, black and white runs, in that order.
        // Index 0 stays 0 until the first shift, because leading white pixels are skipped before
        // counting begins.
        int[] stateCount = new int[3];
        FinderCandidate found;
        // scan rows outward from the middle of the region
        for (int iGen = 0; iGen < height; iGen++) {
            // Rows alternate around middleI: iGen 0, 1, 2, 3, 4 give offsets 0, -1, +1, -2, +2.
            // This tries the rows nearest the estimate first.
            int i = ((iGen & 1) == 0 ? (iGen + 1) / 2 : -((iGen + 1) / 2)) + middleI;
            stateCount[0] = 0;
            stateCount[1] = 0;
            stateCount[2] = 0;
            int j = startX;
            BitMatrix grid;
            // Skips white pixels up to the first black one, so counting always starts on black. A
            // row with no black pixel leaves j at maxJ and goes straight to the end-of-row check.
            while (true) {
                grid = finder.image;
                if (j >= maxJ || grid.get(j, i)) {
                    break;
                }
                j++;
            }
            int currentState = 0;
            for (; j < maxJ; j++) {
                if (grid.get(j, i)) {
                    // A black pixel in state 1 extends the central black run.
                    if (currentState == 1) {
                        stateCount[1]++;
                    } else if (currentState == 2) {
                        // A black pixel after the trailing white run closes a white-black-white
                        // window. If the finder accepts the proportions and handlePossibleCenter
                        // returns a non-null candidate for this row and column, it is returned at
                        // once.
                        if (finder.foundPatternCross(stateCount)) {
                            found = finder.handlePossibleCenter(i, j, stateCount);
                            if (found != null) {
                                return found;
                            }
                        }
                        // Slides the window: the trailing white run becomes the leading one and a
                        // new black run starts with this pixel. This way overlapping patterns
                        // along the same row are still checked.
                        stateCount[0] = stateCount[2];
                        stateCount[1] = 1;
                        stateCount[2] = 0;
                        currentState = 1;
                    } else {
                        // Reached only in state 0, at the row's first black pixel, which opens the
                        // black run at index 1.
                        currentState++;
                        stateCount[currentState]++;
                    }
                } else {
                    // A white pixel ends the black run by moving to state 2. Otherwise it extends
                    // the trailing white count.
                    if (currentState == 1) {
                        currentState++;
                    }
                    stateCount[currentState]++;
                }
            }
            // A window whose last white run reaches the edge of the region is still tested, with
            // maxJ as its end column.
            if (finder.foundPatternCross(stateCount)) {
                found = finder.handlePossibleCenter(i, maxJ, stateCount);
                if (found != null) {
                    return found;
                }
            }
        }
        // No row gave an immediate match, so the first entry kept in the finder's possibleCenters
        // list is returned. An empty list throws NotFoundException.
        ArrayList candidates = finder.possibleCenters;
        if (candidates.isEmpty()) {
            throw NotFoundException.getNotFoundInstance();
        }
        found = (FinderCandidate) candidates.get(0);
        return found;
    }

    /**
     * Accepts x in the range [0, width) and y in the open range (0, height), comparing the float
     * coordinates directly. A point with y exactly 0 is reported as outside.
     */
    public final boolean isInside(ResultPoint point) {
        float x = point.getX();
        if (x >= 0.0F) {
            BitMatrix image = (BitMatrix) this.holder;
            if (x < image.getWidth()) {
                float y = point.getY();
                if (y > 0.0F && y < image.getHeight()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Multiplies every coefficient by scalar through the field's multiply. Zero returns the
     * field's zero polynomial and one returns this same instance, so the result is not always a
     * new object.
     */
    public final j_2 scale(int scalar) {
        LogTable field = (LogTable) this.holder;
        if (scalar == 0) {
            return field.zero;
        }
        if (scalar == 1) {
            return this;
        }
        int length = ((int[]) data).length;
        int[] product = new int[length];
        for (int i = 0; i < length; i++) {
            product[i] = field.multiply(((int[]) data)[i], scalar);
        }
        return new j_2(field, product);
    }

    /**
     * Schoolbook product modulo 929. Because both arrays are highest-degree first, a[i] times b[j]
     * lands in product[i+j]. If multiply gives plain products for small values, (x+2)(x+3), i.e.
     * [1,2] times [1,3], gives [1, 2+3, 6] = x^2+5x+6. A zero operand returns field.zero.
     */
    public final j_2 multiply(j_2 other) {
        LogTable field = (LogTable) this.holder;
        if (!field.equals((LogTable) other.holder)) {
            throw new IllegalArgumentException("ModulusPolys do not have same ModulusGF field");
        }
        if (!isZero() && !other.isZero()) {
            int[] aCoefficients = (int[]) this.data;
            int aLength = aCoefficients.length;
            int[] bCoefficients = (int[]) other.data;
            int bLength = bCoefficients.length;
            // A length of aLength+bLength-1 matches deg(a)+deg(b)+1 exactly, so no padding is
            // needed.
            int[] product = new int[aLength + bLength - 1];
            for (int i = 0; i < aLength; i++) {
                int aCoefficient = aCoefficients[i];
                for (int j = 0; j < bLength; j++) {
                    int index = i + j;
                    int value = field.multiply(aCoefficient, bCoefficients[j]) + product[index];
                    // Reducing at each accumulation keeps every entry below 929, provided multiply
                    // returns values in the field, so the int sum stays small.
                    product[index] = value % 929;
                }
            }
            return new j_2(field, product);
        }
        return field.zero;
    }

    /**
     * Additive inverse modulo 929: each c becomes (929-c)%929, so 5 becomes 924 and 0 stays 0
     * rather than 929. The length is unchanged, and a non-zero leading coefficient stays non-zero.
     */
    public final j_2 negate() {
        int length = ((int[]) data).length;
        int[] negated = new int[length];
        for (int i = 0; i < length; i++) {
            int coefficient = ((int[]) data)[i];
            negated[i] = (929 - coefficient) % 929;
        }
        return new j_2((LogTable) this.holder, negated);
    }

    /** Length of a black-white-black run along the line, or NaN if it does not end. */
    public final float measureRun(int fromX, int fromY, int toX, int toY) {
        // Walks the line with Bresenham's algorithm. Steep lines swap roles so the loop always
        // steps one pixel along the axis with the larger change.
        boolean steep = Math.abs(toY - fromY) > Math.abs(toX - fromX);
        int start;
        int end;
        int secondaryStart;
        int secondaryEnd;
        if (steep) {
            start = fromY;
            end = toY;
            secondaryStart = fromX;
            secondaryEnd = toX;
        } else {
            start = fromX;
            end = toX;
            secondaryStart = fromY;
            secondaryEnd = toY;
        }
        int dx = Math.abs(end - start);
        int secondaryDelta = secondaryEnd - secondaryStart;
        int dy = Math.abs(secondaryDelta);
        // error starts at -dx/2 and gains dy at each step; when it turns positive, the secondary
        // coordinate moves one pixel and dx is taken off. From (0,0) to (10,3) error goes -5, -2,
        // then 1, so y steps to 1 after the pixel at x=1 and error drops to -9.
        int error = -dx / 2;
        int ystep = -1;
        int xstep;
        if (start < end) {
            xstep = 1;
        } else {
            xstep = -1;
        }
        if (secondaryStart < secondaryEnd) {
            ystep = 1;
        }
        // xLimit is one past end, so the end pixel itself is also tested.
        int xLimit = end + xstep;
        int y = secondaryStart;
        // State 0 waits for the first white pixel, state 1 for the next black one, and state 2 for
        // the next white one. BitMatrix.get is true for black, so comparing it with state==1
        // detects each expected change.
        int state = 0;
        for (int x = start; x != xLimit; x += xstep) {
            int realX = steep ? y : x;
            int realY = steep ? x : y;
            boolean inWhiteState = state == 1;
            if (inWhiteState == ((BitMatrix) holder).get(realX, realY)) {
                // Third change found: returns the Euclidean distance from the start to the pixel
                // where the second black run ends.
                if (state == 2) {
                    int diffX = x - start;
                    int diffY = y - secondaryStart;
                    return (float) Math.sqrt(diffY * diffY + diffX * diffX);
                }
                state++;
            }
            error += dy;
            if (error > 0) {
                // Stops once the secondary coordinate has reached its end and would otherwise move
                // past it.
                if (y == secondaryEnd) {
                    break;
                }
                y += ystep;
                error -= dx;
            }
        }
        // Ending while still inside the second black run counts as a complete run. The length is
        // taken over the whole segment, using xLimit-start, one more than the main-axis span, and
        // the squared secondary delta.
        if (state == 2) {
            int diffX = xLimit - start;
            return (float) Math.sqrt(secondaryDelta * secondaryDelta + diffX * diffX);
        }
        // Any other ending, including a line that never leaves its first run, yields NaN.
        return Float.NaN;
    }

    /** Measures the run towards the target and in the mirrored direction, clipped to the image. */
    public final float measureRunBothWays(int fromX, int fromY, int toX, int toY) {
        float result = measureRun(fromX, fromY, toX, toY);
        // Mirrors the target through the start point: fromX 10 aimed at toX 30 gives otherToX -10.
        int otherToX = fromX - (toX - fromX);
        int otherToY = 0;
        BitMatrix image = (BitMatrix) this.holder;
        float scaleX;
        // Off the left edge the mirrored segment is shortened to reach x 0. With fromX 10 and
        // otherToX -10, scaleX = 10/20 = 0.5, which also halves the mirrored y offset below.
        if (otherToX < 0) {
            scaleX = (float) fromX / (fromX - otherToX);
            otherToX = 0;
        } else if (otherToX >= image.getWidth()) {
            scaleX = (float) (image.getWidth() - 1 - fromX) / (otherToX - fromX);
            otherToX = image.getWidth() - 1;
        } else {
            scaleX = 1.0F;
        }
        float startY = fromY;
        // candidateY applies the x scaling to the mirrored y offset. A y still outside the image
        // is clipped with scaleY, which also shortens the x offset in the final call. When
        // candidateY is below 0, the end y stays at its initial 0.
        int candidateY = (int) (startY - (toY - fromY) * scaleX);
        float scaleY;
        if (candidateY < 0) {
            scaleY = startY / (fromY - candidateY);
        } else if (candidateY >= image.getHeight()) {
            scaleY = (float) (image.getHeight() - 1 - fromY) / (candidateY - fromY);
            otherToY = image.getHeight() - 1;
        } else {
            otherToY = candidateY;
            scaleY = 1.0F;
        }
        // The start pixel is counted in both runs, so 1 is subtracted: a forward run of 9 and a
        // backward run of 6 give 14.
        return measureRun(fromX, fromY, (int) ((otherToX - fromX) * scaleY + fromX), otherToY) + result - 1.0F;
    }

    /**
     * Counts colour changes while walking the Bresenham line from from toward to. Each pixel is
     * compared with the last colour seen, starting with the start pixel's colour. The target pixel
     * is never visited, because the loop stops when fromX reaches toX. Example: pixels black,
     * black, white, white, black before the end give 2.
     */
    public final PointTransition countTransitions(ResultPoint from, ResultPoint to) {
        int fromX = (int) from.getX();
        int fromY = (int) from.getY();
        int toX = (int) to.getX();
        int toY = (int) to.getY();
        int abs = Math.abs(toY - fromY);
        int abs1 = Math.abs(toX - fromX);
        int xstep = 1;
        boolean steep = abs > abs1;
        // Steep lines swap x and y at both ends so the loop steps along the longer axis. Image
        // reads swap them back when indexing.
        if (steep) {
            int swap = fromY;
            fromY = fromX;
            fromX = swap;
            swap = toY;
            toY = toX;
            toX = swap;
        }
        int dx = Math.abs(toX - fromX);
        int dy = Math.abs(toY - fromY);
        int error = -dx / 2;
        int ystep = fromY < toY ? 1 : -1;
        if (fromX >= toX) {
            xstep = -1;
        }
        BitMatrix image = (BitMatrix) this.holder;
        boolean inBlack = image.get(steep ? fromY : fromX, steep ? fromX : fromY);
        int transitions = 0;
        for (; fromX != toX; fromX += xstep) {
            boolean isBlack = image.get(steep ? fromY : fromX, steep ? fromX : fromY);
            if (isBlack != inBlack) {
                transitions++;
                inBlack = isBlack;
            }
            error += dy;
            if (error > 0) {
                // The walk ends early once the minor coordinate has already reached the target's.
                if (fromY == toY) {
                    break;
                }
                fromY += ystep;
                error -= dx;
            }
        }
        // The result keeps the original from and to points, not the swapped integer coordinates.
        return new PointTransition(from, to, transitions);
    }

    @Override
    public final String toString() {
        // Tag 4 prints the polynomial from the highest degree down, skipping zero terms and
        // omitting a coefficient of 1 except on the constant. [1,1,5] prints "x^2 + x + 5" and
        // [1,0,928] prints "x^2 + 928". The zero polynomial [0] prints an empty string. Every
        // other tag uses Object's default text.
        switch (tag) {
            case 4:
                {
                    StringBuilder builder = new StringBuilder(degree() * 8);
                    for (int degree = degree(); degree >= 0; degree--) {
                        int coefficient = coefficient(degree);
                        if (coefficient != 0) {
                            // A negative coefficient prints as " - " followed by its absolute
                            // value, even when it is the first term.
                            if (coefficient < 0) {
                                builder.append(" - ");
                                coefficient = -coefficient;
                            } else if (builder.length() > 0) {
                                builder.append(" + ");
                            }
                            if (degree == 0 || coefficient != 1) {
                                builder.append(coefficient);
                            }
                            if (degree != 0) {
                                if (degree == 1) {
                                    builder.append('x');
                                } else {
                                    builder.append("x^");
                                    builder.append(degree);
                                }
                            }
                        }
                    }
                    return builder.toString();
                }
            default:
                return super.toString();
        }
    }

    @Override
    public final void onFailure(Call call, Throwable error) {
        // Every branch closes the progress indicator first. Tags 22 and 23 hold a ResponseCallback
        // and call dismissDialog; all others hold a Dialog and call dismiss.
        int tag = this.tag;
        Object progress = this.holder;
        switch (tag) {
            case 8:
                {
                    // Tag 8 is the only branch that tolerates a null or already hidden dialog
                    // before dismissing it.
                    Dialog dialog = (Dialog) progress;
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    // Throwable.getMessage may return null; the text is passed to c_2.o as it is.
                    String message = error.getMessage();
                    com.bumptech.glide.c_2.o((LastMerchantOperationActivity) data, message);
                    return;
                }
            case 9:
                {
                    ((Dialog) progress).dismiss();
                    String message = error.getMessage();
                    com.bumptech.glide.c_2.o((ChangePinActivity) data, message);
                    return;
                }
            case 10:
                {
                    ((Dialog) progress).dismiss();
                    String message = error.getMessage();
                    com.bumptech.glide.c_2.o(((AlWataniaFragment) data).getContext(), message);
                    return;
                }
            case 11:
                {
                    ((Dialog) progress).dismiss();
                    String message = error.getMessage();
                    com.bumptech.glide.c_2.o(((ElectricityBillFragment) data).getContext(), message);
                    return;
                }
            // Tags 12, 14, 15, 17, 21, 24 and 28, and the default branch, only close the dialog
            // and report nothing.
            case 12:
                ((Dialog) progress).dismiss();
                return;
            case 13:
                {
                    ((Dialog) progress).dismiss();
                    String message = error.getMessage();
                    com.bumptech.glide.c_2.o(((ButtonClickListener) data).fragment.getContext(), message);
                    return;
                }
            case 14:
                ((Dialog) progress).dismiss();
                return;
            case 15:
                ((Dialog) progress).dismiss();
                return;
            case 16:
                {
                    ((Dialog) progress).dismiss();
                    String message = error.getMessage();
                    com.bumptech.glide.c_2.o(((WaterBillFragment) data).getContext(), message);
                    return;
                }
            case 17:
                ((Dialog) progress).dismiss();
                return;
            case 18:
                {
                    ((Dialog) progress).dismiss();
                    String message = error.getMessage();
                    com.bumptech.glide.c_2.o((SubCategoryActivity) data, message);
                    return;
                }
            case 19:
                {
                    ((Dialog) progress).dismiss();
                    String message = error.getMessage();
                    com.bumptech.glide.c_2.o(((CashOutByAgentFragment) data).getContext(), message);
                    return;
                }
            case 20:
                {
                    ((Dialog) progress).dismiss();
                    String message = error.getMessage();
                    com.bumptech.glide.c_2.o((ShowCashOut) data, message);
                    return;
                }
            case 21:
                ((Dialog) progress).dismiss();
                return;
            case 22:
                {
                    ((ResponseCallback) progress).dismissDialog();
                    String message = error.getMessage();
                    com.bumptech.glide.c_2.o((InputServiceActivity) data, message);
                    return;
                }
            case 23:
                {
                    ((ResponseCallback) progress).dismissDialog();
                    String message = error.getMessage();
                    com.bumptech.glide.c_2.o((MainBillersActivity) data, message);
                    return;
                }
            case 24:
                ((Dialog) progress).dismiss();
                return;
            case 25:
                {
                    ((Dialog) progress).dismiss();
                    String message = error.getMessage();
                    com.bumptech.glide.c_2.o(((MobileRechargeFragment) data).getContext(), message);
                    return;
                }
            case 26:
                {
                    ((Dialog) progress).dismiss();
                    String message = error.getMessage();
                    com.bumptech.glide.c_2.o(((CollectPassFragment) data).getContext(), message);
                    return;
                }
            case 27:
                {
                    ((Dialog) progress).dismiss();
                    String message = error.getMessage();
                    com.bumptech.glide.c_2.o(((CreatePassFragment) data).getContext(), message);
                    return;
                }
            case 28:
                ((Dialog) progress).dismiss();
                return;
            default:
                ((Dialog) progress).dismiss();
                return;
        }
    }

    /**
     * Dispatches on tag. Each branch first closes its progress indicator; tag 23 cancels the call
     * before that, and tag 27 delegates the closing to onPassConfirmResult. Most branches act only
     * on an HTTP-successful response, casting the body to that branch's response type and treating
     * result code 1 as success. Tags 13, 20 and 28 also report unsuccessful responses; the others
     * stay silent then.
     */
    @Override
    public final void onResponse(Call call, Response response) {
        int tag = this.tag;
        Object progress = this.holder;
        switch (tag) {
            case 8:
                {
                    Dialog dialog = (Dialog) progress;
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    if (response.isSuccessful()) {
                        GetTodayReportResponse report = (GetTodayReportResponse) response.body();
                        if (report.getResultCode() == 1) {
                            LastMerchantOperationActivity activity = (LastMerchantOperationActivity) this.data;
                            // items first takes the server list itself. When that list is
                            // non-empty, items is replaced by a copy, while the adapter below is
                            // still given the server list.
                            ArrayList<rprt> operationList = report.getOperationList();
                            activity.items = operationList;
                            // A null or empty list shows a long toast and leaves the visibility of
                            // both the recycler view and noDataLayout unchanged.
                            if (operationList != null && operationList.size() != 0) {
                                activity.items = new ArrayList<>();
                                for (int i = 0; i < operationList.size(); i++) {
                                    activity.items.add((rprt) operationList.get(i));
                                }
                                View shown;
                                if (activity.items.size() > 0) {
                                    Log.d("size", "" + activity.items.size());
                                    MultiTypeAdapter adapter = activity.adapter = new MultiTypeAdapter(activity, operationList, activity, 8);
                                    activity.recyclerView.setAdapter(adapter);
                                    activity.adapter.notifyDataSetChanged();
                                    shown = activity.recyclerView;
                                } else {
                                    shown = activity.noDataLayout;
                                }
                                shown.setVisibility(View.VISIBLE);
                            } else {
                                Toast.makeText(activity, activity.getString(R.string.not_found_opretions), Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                    return;
                }
            case 9:
                ((Dialog) progress).dismiss();
                if (response.isSuccessful()) {
                    BaseResponse result = (ChangePinResponse) response.body();
                    // Success removes the Hawk entry finger before calling c_2.s. Any other code
                    // passes the server message to c_2.x on the activity.
                    if (result.getResultCode() == 1) {
                        Hawk.delete("finger");
                        com.bumptech.glide.c_2.s((ChangePinActivity) this.data);
                    } else {
                        String resultMessage = result.getResultMessage();
                        com.bumptech.glide.c_2.x((ChangePinActivity) this.data, resultMessage);
                    }
                }
                return;
            case 10:
                ((Dialog) progress).dismiss();
                if (response.isSuccessful()) {
                    BaseResponse result = (ConfirmPaymentResponse) response.body();
                    int resultCode = result.getResultCode();
                    String resultMessage = result.getResultMessage();
                    // Success resets the fragment through its static reset. Failure leaves the
                    // inputs as entered and passes the message to c_2.y.
                    if (resultCode == 1) {
                        com.bumptech.glide.c_2.z(((AlWataniaFragment) this.data).getContext(), resultMessage);
                        AlWataniaFragment.reset((AlWataniaFragment) this.data);
                    } else {
                        ((AlWataniaFragment) this.data).getString(R.string.error);
                        com.bumptech.glide.c_2.y(((AlWataniaFragment) this.data).getContext(), resultMessage);
                    }
                }
                return;
            case 11:
                ((Dialog) progress).dismiss();
                if (response.isSuccessful()) {
                    Object body = response.body();
                    BaseResponse result = (PayExternalBillResponse) body;
                    if (result.getResultCode() == 1) {
                        String resultMessage = result.getResultMessage();
                        ((ElectricityBillFragment) this.data).getString(R.string.successful);
                        com.bumptech.glide.c_2.z(((ElectricityBillFragment) this.data).getContext(), resultMessage);
                        // Wallet refresh after payment: the selected source is found with
                        // WalletUtils.findSof, its credit and currency are replaced from the
                        // response's new balance, and the wallet is updated. Any exception, such
                        // as a null new balance, is swallowed so resetForm still runs.
                        try {
                            ListOfAllSof sof = WalletUtils.findSof(((ElectricityBillFragment) this.data).selectedSof);
                            sof.setCredit(((PayExternalBillResponse) body).getNewBalance().getNewBalance());
                            sof.setSofCurrencyId(((PayExternalBillResponse) body).getNewBalance().getCurrencyId());
                            WalletUtils.updateWallet(((ElectricityBillFragment) this.data).getContext(), ElectricityBillFragment.pickerFactory, sof, WalletUtils.findSof(((ElectricityBillFragment) this.data).selectedSof));
                        } catch (Exception ignored) {}
                        ElectricityBillFragment.resetForm((ElectricityBillFragment) this.data);
                    } else {
                        String resultMessage = result.getResultMessage();
                        ((ElectricityBillFragment) this.data).getString(R.string.error);
                        com.bumptech.glide.c_2.y(((ElectricityBillFragment) this.data).getContext(), resultMessage);
                    }
                }
                return;
            case 12:
                ((Dialog) progress).dismiss();
                if (response.isSuccessful()) {
                    GetBillAmountResponse result = (GetBillAmountResponse) response.body();
                    String amount;
                    // Result code 1 with an amount fills and reveals the amount, details and send
                    // controls and hides the select button. Code 1 without an amount passes that
                    // amount to c_2.y; any other code passes the server message.
                    if (result.getResultCode() == 1) {
                        if (result.getAmount() != null) {
                            InternetBillFragment fragment = (InternetBillFragment) this.data;
                            fragment.amountInput.setText(result.getAmount());
                            fragment.detailsText.setVisibility(View.VISIBLE);
                            fragment.selectButton.setVisibility(View.GONE);
                            // details arrive as "expiry@balance@minimum"
                            String[] parts = result.getDetails().split("@");
                            String minimum = parts[2];
                            if (minimum != null) {
                                fragment.minimumAmount = Double.parseDouble(minimum);
                            }
                            fragment.detailsAllText.setVisibility(View.VISIBLE);
                            // The first two lines show the value before its label; the minimum
                            // line shows the label before the value.
                            fragment.detailsText
                                    .setText(parts[0] + " :  " + fragment.getString(R.string.Expiry_date) + "\n"
                                    + parts[1] + " :   " + fragment.getString(R.string.The_remaining_balance) + "\n"
                                    + fragment.getString(R.string.lowest_payment_amount) + "  : " + parts[2]);
                            fragment.amountInput.setVisibility(View.VISIBLE);
                            fragment.sendButton.setVisibility(View.VISIBLE);
                            return;
                        }
                        amount = result.getAmount();
                    } else {
                        amount = result.getResultMessage();
                    }
                    ((InternetBillFragment) this.data).getString(R.string.error);
                    com.bumptech.glide.c_2.y(((InternetBillFragment) this.data).getContext(), amount);
                }
                return;
            case 13:
                {
                    ((Dialog) progress).dismiss();
                    // Only a successful search with result code 1 lists the bills and returns.
                    // Every other outcome, including an HTTP failure, falls through to the
                    // no-invoice dialog.
                    if (response.isSuccessful()) {
                        SearchBillResponse result = (SearchBillResponse) response.body();
                        if (result.getResultCode() == 1) {
                            BillSearchFragment.displayBills(((ButtonClickListener) this.data).fragment, result.getBillList());
                            return;
                        }
                    }
                    BillSearchFragment fragment = ((ButtonClickListener) this.data).fragment;
                    Context context = fragment.getContext();
                    String title = fragment.getString(R.string.invoices);
                    String message = fragment.getString(R.string.no_invoice_number);
                    // Reuses the confirm layout as a notice: the PIN field and cancel button are
                    // hidden, the dialog cannot be cancelled, and the confirm button dismisses it
                    // through DismissWithFlagListener with no handler.
                    if (context != null) {
                        View view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_confirm, null, true);
                        TextView titleText = (TextView) view.findViewById(R.id.title_TextView_ConfirmationDialog);
                        TextView bodyText = (TextView) view.findViewById(R.id.bodyMessage_TextView_ConfirmationDialog);
                        View confirmButton = (Button) view.findViewById(R.id.confirm_Button_ConfirmationDialog);
                        View cancelButton = (Button) view.findViewById(R.id.cancel_Button_ConfirmationDialog);
                        ((EditText) view.findViewById(R.id.etPin)).setVisibility(View.GONE);
                        titleText.setText(title);
                        bodyText.setText(message);
                        Dialog dialog = new Dialog(context, R.style.ConfirmDialogStyle);
                        dialog.setContentView(view);
                        dialog.setCancelable(false);
                        cancelButton.setVisibility(View.GONE);
                        confirmButton.setOnClickListener(new DismissWithFlagListener(null, dialog, 1));
                        cancelButton.setOnClickListener(new DismissWithFlagListener(null, dialog, 2));
                        dialog.show();
                    }
                    // The search box is cleared even when the fragment had no context and no
                    // dialog was shown.
                    fragment.searchInput.setText("");
                    return;
                }
            case 14:
                ((Dialog) progress).dismiss();
                if (response.isSuccessful()) {
                    Object body = response.body();
                    BaseResponse result = (PayBillResponse) body;
                    if (result.getResultCode() == 1) {
                        String resultMessage = result.getResultMessage();
                        ((BillPaymentSheet) this.data).getString(R.string.successful);
                        com.bumptech.glide.c_2.z(((BillPaymentSheet) this.data).getContext(), resultMessage);
                        try {
                            ListOfAllSof sof = WalletUtils.findSof(((BillPaymentSheet) this.data).selectedSof);
                            sof.setCredit(((PayBillResponse) body).getNewBalance().getNewBalance());
                            sof.setSofCurrencyId(((PayBillResponse) body).getNewBalance().getCurrencyId());
                            WalletUtils.updateWallet(((BillPaymentSheet) this.data).getContext(), BillPaymentSheet.listener, sof, WalletUtils.findSof(((BillPaymentSheet) this.data).selectedSof));
                        } catch (Exception ignored) {}
                        // selectedSof is cleared only after the balance update above, which still
                        // needed it. The placeholder text and image then ask for a new wallet
                        // choice before refresher.refresh() runs.
                        BillPaymentSheet fragment = (BillPaymentSheet) this.data;
                        fragment.selectedSof = null;
                        fragment.fromAccountText.setText(R.string.select_wallet);
                        fragment.fromAccountImage.setImageResource(R.drawable.walletempty);
                        ((BillPaymentSheet) this.data).refresher.refresh();
                    } else {
                        String resultMessage = result.getResultMessage();
                        ((BillPaymentSheet) this.data).getString(R.string.error);
                        com.bumptech.glide.c_2.y(((BillPaymentSheet) this.data).getContext(), resultMessage);
                    }
                }
                return;
            case 15:
                ((Dialog) progress).dismiss();
                if (response.isSuccessful()) {
                    Object body = response.body();
                    BaseResponse result = (PayExternalBillResponse) body;
                    if (result.getResultCode() == 1) {
                        // Unlike tags 11 and 16, the wallet is updated before the success message
                        // is shown. Exceptions from that update are swallowed, so resetForm still
                        // follows.
                        try {
                            ListOfAllSof sof = WalletUtils.findSof(((SelephoneBillFragment) this.data).selectedSof);
                            sof.setCredit(((PayExternalBillResponse) body).getNewBalance().getNewBalance());
                            sof.setSofCurrencyId(((PayExternalBillResponse) body).getNewBalance().getCurrencyId());
                            WalletUtils.updateWallet(((SelephoneBillFragment) this.data).getContext(), SelephoneBillFragment.helper, sof, WalletUtils.findSof(((SelephoneBillFragment) this.data).selectedSof));
                        } catch (Exception ignored) {}
                        String resultMessage = result.getResultMessage();
                        ((SelephoneBillFragment) this.data).getString(R.string.successful);
                        com.bumptech.glide.c_2.z(((SelephoneBillFragment) this.data).getContext(), resultMessage);
                        SelephoneBillFragment.resetForm((SelephoneBillFragment) this.data);
                    } else {
                        String resultMessage = result.getResultMessage();
                        ((SelephoneBillFragment) this.data).getString(R.string.error);
                        com.bumptech.glide.c_2.y(((SelephoneBillFragment) this.data).getContext(), resultMessage);
                    }
                }
                return;
            case 16:
                ((Dialog) progress).dismiss();
                if (response.isSuccessful()) {
                    Object body = response.body();
                    BaseResponse result = (PayExternalBillResponse) body;
                    if (result.getResultCode() == 1) {
                        String resultMessage = result.getResultMessage();
                        ((WaterBillFragment) this.data).getString(R.string.successful);
                        com.bumptech.glide.c_2.z(((WaterBillFragment) this.data).getContext(), resultMessage);
                        try {
                            ListOfAllSof sof = WalletUtils.findSof(((WaterBillFragment) this.data).selectedSof);
                            sof.setCredit(((PayExternalBillResponse) body).getNewBalance().getNewBalance());
                            sof.setSofCurrencyId(((PayExternalBillResponse) body).getNewBalance().getCurrencyId());
                            WalletUtils.updateWallet(((WaterBillFragment) this.data).getContext(), WaterBillFragment.sharedStore, sof, WalletUtils.findSof(((WaterBillFragment) this.data).selectedSof));
                        } catch (Exception ignored) {}
                        // The reset runs after the wallet update whether or not that update threw.
                        WaterBillFragment.reset((WaterBillFragment) this.data);
                    } else {
                        String resultMessage = result.getResultMessage();
                        ((WaterBillFragment) this.data).getString(R.string.error);
                        com.bumptech.glide.c_2.y(((WaterBillFragment) this.data).getContext(), resultMessage);
                    }
                }
                return;
            case 17:
                ((Dialog) progress).dismiss();
                if (response.isSuccessful()) {
                    GetBillAmountResponse result = (GetBillAmountResponse) response.body();
                    String amount;
                    // Same flow as tag 12, with the same three-part details requirement, except
                    // that the filled amount field is made read-only.
                    if (result.getResultCode() == 1) {
                        if (result.getAmount() != null) {
                            Yemen4gBillFragment fragment = (Yemen4gBillFragment) this.data;
                            fragment.amountInput.setText(result.getAmount());
                            fragment.detailsText.setVisibility(View.VISIBLE);
                            fragment.selectButton.setVisibility(View.GONE);
                            // details arrive as "expiry@balance@minimum"
                            String[] parts = result.getDetails().split("@");
                            String minimum = parts[2];
                            if (minimum != null) {
                                Double.parseDouble(minimum);
                            }
                            fragment.detailsAllText.setVisibility(View.VISIBLE);
                            fragment.detailsText
                                    .setText(parts[0] + " :  " + fragment.getString(R.string.Expiry_date) + "\n"
                                    + parts[1] + " :   " + fragment.getString(R.string.The_remaining_balance)
                                    + "\n" + fragment.getString(R.string.lowest_payment_amount) + "  : "
                                    + parts[2]);
                            fragment.amountInput.setVisibility(View.VISIBLE);
                            fragment.amountInput.setEnabled(false);
                            fragment.sendButton.setVisibility(View.VISIBLE);
                            return;
                        }
                        amount = result.getAmount();
                    } else {
                        amount = result.getResultMessage();
                    }
                    ((Yemen4gBillFragment) this.data).getString(R.string.error);
                    com.bumptech.glide.c_2.y(((Yemen4gBillFragment) this.data).getContext(), amount);
                }
                return;
            case 18:
                ((Dialog) progress).dismiss();
                if (response.isSuccessful()) {
                    SubCardResponse result = (SubCardResponse) response.body();
                    if (result.getResultCode() == 1) {
                        ((SubCategoryActivity) this.data).subCardList = result.getSubCardList();
                        SubCategoryActivity activity = (SubCategoryActivity) this.data;
                        ArrayList<SubCard> subCardList = result.getSubCardList();
                        // Collects the distinct non-null regions in first-seen order: cards with
                        // regions A, B, A and null give [A, B].
                        activity.regions = new ArrayList<>();
                        for (SubCard card : subCardList) {
                            if (card.getRegion() != null && !activity.regions.contains(card.getRegion())) {
                                activity.regions.add(card.getRegion());
                            }
                        }
                        if (activity.regions.size() > 0) {
                            for (int i = 0; i < activity.regions.size(); i++) {
                                Chip chip = new Chip(activity, null);
                                chip.setText((CharSequence) activity.regions.get(i));
                                // Chip ids are the region indexes, so check(0) selects the first
                                // region's chip. When no card has a region, no chip is added and
                                // nothing is checked.
                                chip.setId(i);
                                chip.setCheckable(true);
                                activity.chipGroup.addView(chip);
                            }
                            activity.chipGroup.check(0);
                        }
                    } else {
                        String resultMessage = result.getResultMessage();
                        ((SubCategoryActivity) this.data).getString(R.string.error);
                        com.bumptech.glide.c_2.x((SubCategoryActivity) this.data, resultMessage);
                    }
                }
                return;
            case 19:
                ((Dialog) progress).dismiss();
                if (response.isSuccessful()) {
                    ComputeChargeResponse result = (ComputeChargeResponse) response.body();
                    if (result.getResultCode() == 1) {
                        // Both the amount and the fee currency names come from the selected
                        // source's currency id, so the fee is shown in the source currency.
                        String currency = SessionUtils.getCurrencyName(((CashOutByAgentFragment) this.data).selectedSof.getSofCurrencyId());
                        String feeCurrency = SessionUtils.getCurrencyName(((CashOutByAgentFragment) this.data).selectedSof.getSofCurrencyId());
                        ConfirmModal modal = new ConfirmModal();
                        modal.setCreditedAmount(result.getTotalAmount());
                        modal.setTo(result.getTargetName());
                        // The typed amount is parsed again here; text that is not a number throws
                        // NumberFormatException.
                        modal.setAmount(Double.parseDouble(((CashOutByAgentFragment) this.data).amountInput.getText().toString()));
                        modal.setFrom(((CashOutByAgentFragment) this.data).selectedSof.getSofName());
                        modal.setFee(result.getAmount());
                        modal.setCurrency(currency);
                        modal.setCurrencyFee(feeCurrency);
                        modal.setTitle(((CashOutByAgentFragment) this.data).getString(R.string.conferm_cashout_title));
                        modal.setType("CashOut");
                        CashOutByAgentFragment fragment = (CashOutByAgentFragment) this.data;
                        DialogFragment confirmDialog = new TransactionBottomSheet(fragment, modal);
                        // setCancelable(false) stops back presses and outside taps from closing
                        // the confirmation sheet.
                        confirmDialog.setCancelable(false);
                        confirmDialog.show(fragment.getParentFragmentManager(), "confirm_cash_out");
                    } else {
                        String resultMessage = result.getResultMessage();
                        com.bumptech.glide.c_2.y(((CashOutByAgentFragment) this.data).getContext(), resultMessage);
                    }
                }
                return;
            case 20:
                {
                    ((Dialog) progress).dismiss();
                    String resultMessage;
                    if (response.isSuccessful()) {
                        BaseResponse result = (CancelCashOutResponse) response.body();
                        int resultCode = result.getResultCode();
                        resultMessage = result.getResultMessage();
                        if (resultCode == 1) {
                            com.bumptech.glide.c_2.z((ShowCashOut) this.data, resultMessage);
                            ShowCashOut activity = (ShowCashOut) this.data;
                            // When the Hawk flag IS_ONLINE is true, eligible sources of fund are
                            // requested again with service 1, operation 1, operation type 13 and a
                            // fresh request id. reload runs whether or not that request was made.
                            if (Hawk.get("IS_ONLINE", Boolean.FALSE).booleanValue()) {
                                MyEligibleSoFRequest request = new MyEligibleSoFRequest();
                                OpsCodes codes = new OpsCodes();
                                codes.setService(1);
                                codes.setOperation(1);
                                codes.setOperationType(13);
                                request.setRequestId(RequestIdHelper.generateRequestId());
                                request.setOpsCodes(codes);
                                EligibilityService.requestEligibleSof(request, activity);
                            }
                            ((ShowCashOut) this.data).reload();
                            return;
                        }
                    } else {
                        resultMessage = response.message();
                    }
                    // An HTTP failure reports response.message(); a result code other than 1
                    // reports the server message. Both are passed to c_2.x.
                    com.bumptech.glide.c_2.x((ShowCashOut) this.data, resultMessage);
                    return;
                }
            case 21:
                ((Dialog) progress).dismiss();
                if (response.isSuccessful()) {
                    ComputeChargeResponse result = (ComputeChargeResponse) response.body();
                    if (result.getResultCode() == 1) {
                        ConfirmModal modal = new ConfirmModal();
                        modal.setFrom(((DonateFragment) this.data).selectedSof.getSofName());
                        modal.setTo(result.getTargetName());
                        modal.setAmount(Double.parseDouble(((DonateFragment) this.data).amountInput.getText().toString()));
                        modal.setFee(result.getAmount());
                        modal.setCreditedAmount(result.getTotalAmount());
                        // Currency names come from the response: the credited currency for the
                        // amount and the currency id for the fee, unlike tag 19.
                        modal.setCurrency(SessionUtils.getCurrencyName(result.getCreditedCurrency()));
                        modal.setCurrencyFee(SessionUtils.getCurrencyName(result.getCurrencyId()));
                        modal.setTitle(((DonateFragment) this.data).getString(R.string.confirm_donate_title));
                        modal.setType("Donate");
                        DonateFragment fragment = (DonateFragment) this.data;
                        // The sheet reports back through a HelpMenuListener wrapping the fragment,
                        // not through the fragment itself.
                        HelpMenuListener listener = new HelpMenuListener(fragment);
                        DialogFragment confirmDialog = new TransactionBottomSheet(listener, modal);
                        confirmDialog.setCancelable(false);
                        confirmDialog.show(fragment.getParentFragmentManager(), "confirm_self_tran");
                    } else {
                        String resultMessage = result.getResultMessage();
                        ((DonateFragment) this.data).getString(R.string.error);
                        com.bumptech.glide.c_2.y(((DonateFragment) this.data).getContext(), resultMessage);
                    }
                }
                return;
            case 22:
                ((ResponseCallback) progress).dismissDialog();
                if (response.isSuccessful()) {
                    ServiceInquiryResponse result = (ServiceInquiryResponse) response.body();
                    if (result.getResultCode() == 1) {
                        InputServiceActivity activity = (InputServiceActivity) this.data;
                        // the first input-type field holds the inquiry value
                        for (FieldData field : activity.fieldData) {
                            // Field types 0 and 4 are skipped. When no field qualifies,
                            // inquiryValue keeps its earlier value. The field id is also used as
                            // the view id looked up in fieldContainer.
                            if (field.getType() != 0 && field.getType() != 4) {
                                activity.inquiryValue = ((EditText) activity.fieldContainer.findViewById(field.getId())).getText().toString();
                                break;
                            }
                        }
                        ((InputServiceActivity) this.data).inquiryFields = result.getFiledList();
                        InputServiceActivity serviceActivity = (InputServiceActivity) this.data;
                        ArrayList<InquiryFiled> filedList = result.getFiledList();
                        // The inquiry fields are stored on the activity and shown in a
                        // non-cancellable InquiryResultFragment tagged "result".
                        DialogFragment resultDialog = new InquiryResultFragment(serviceActivity, filedList);
                        resultDialog.setCancelable(false);
                        resultDialog.show(serviceActivity.getSupportFragmentManager(), "result");
                        return;
                    }
                    String resultMessage = result.getResultMessage();
                    ((InputServiceActivity) this.data).getString(R.string.error);
                    com.bumptech.glide.c_2.x((InputServiceActivity) this.data, resultMessage);
                }
                return;
            case 23:
                // Cancels the call before closing the progress indicator; the response already
                // received is still processed below.
                call.cancel();
                ((ResponseCallback) progress).dismissDialog();
                if (response.isSuccessful()) {
                    GetWelvitoListResponse result = (GetWelvitoListResponse) response.body();
                    if (result.getResultCode() == 1) {
                        MainBillersActivity activity = (MainBillersActivity) this.data;
                        ArrayList<Biller> billersList = result.getBillersList();
                        ArrayList<Services> list = new ArrayList<>();
                        // A fixed biller with code 0 and an empty service list is appended to the
                        // end of the server's list, changing that list, before the list is shown
                        // with adapter type 1.
                        Biller biller = new Biller();
                        biller.setBillerCode("0");
                        biller.setBillerIcon("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/welviTo%2Fsample_biller.png?alt=media&token=YOUR_DOWNLOAD_TOKEN");
                        biller.setBillerCorpName(" شركة المثال");
                        biller.setServices(list);
                        billersList.add(biller);
                        LinearLayoutManager manager = new LinearLayoutManager(activity);
                        activity.recyclerView.setLayoutManager(manager);
                        activity.recyclerView.setAdapter(new MultiTypeAdapter(billersList, activity, activity, 1));
                    } else {
                        String resultMessage = result.getResultMessage();
                        ((MainBillersActivity) this.data).getString(R.string.error);
                        com.bumptech.glide.c_2.x((MainBillersActivity) this.data, resultMessage);
                    }
                }
                return;
            case 24:
                ((Dialog) progress).dismiss();
                if (response.isSuccessful()) {
                    Object body = response.body();
                    BaseResponse result = (ThridTransferResponse) body;
                    if (result.getResultCode() == 1) {
                        String resultMessage = result.getResultMessage();
                        ((InvoiceRechargeFragment) this.data).getString(R.string.successful);
                        com.bumptech.glide.c_2.z(((InvoiceRechargeFragment) this.data).getContext(), resultMessage);
                        // Balance sync as in tag 11; exceptions are ignored so resetForm follows
                        // every success.
                        try {
                            ListOfAllSof sof = WalletUtils.findSof(((InvoiceRechargeFragment) this.data).selectedSof);
                            sof.setCredit(((ThridTransferResponse) body).getNewBalance().getNewBalance());
                            sof.setSofCurrencyId(((ThridTransferResponse) body).getNewBalance().getCurrencyId());
                            WalletUtils.updateWallet(((InvoiceRechargeFragment) this.data).getContext(), InvoiceRechargeFragment.argsHolder, sof, WalletUtils.findSof(((InvoiceRechargeFragment) this.data).selectedSof));
                        } catch (Exception ignored) {}
                        InvoiceRechargeFragment.resetForm((InvoiceRechargeFragment) this.data);
                    } else {
                        String resultMessage = result.getResultMessage();
                        ((InvoiceRechargeFragment) this.data).getString(R.string.error);
                        com.bumptech.glide.c_2.y(((InvoiceRechargeFragment) this.data).getContext(), resultMessage);
                    }
                }
                return;
            case 25:
                ((Dialog) progress).dismiss();
                if (response.isSuccessful()) {
                    Object body = response.body();
                    BaseResponse result = (ThridTransferResponse) body;
                    if (result.getResultCode() == 1) {
                        String resultMessage = result.getResultMessage();
                        ((MobileRechargeFragment) this.data).getString(R.string.successful);
                        com.bumptech.glide.c_2.z(((MobileRechargeFragment) this.data).getContext(), resultMessage);
                        try {
                            ListOfAllSof sof = WalletUtils.findSof(((MobileRechargeFragment) this.data).selectedSof);
                            sof.setCredit(((ThridTransferResponse) body).getNewBalance().getNewBalance());
                            sof.setSofCurrencyId(((ThridTransferResponse) body).getNewBalance().getCurrencyId());
                            WalletUtils.updateWallet(((MobileRechargeFragment) this.data).getContext(), MobileRechargeFragment.pickerListener, sof, WalletUtils.findSof(((MobileRechargeFragment) this.data).selectedSof));
                        } catch (Exception ignored) {}
                        // Instead of a static reset, this screen clears the amount text and hides
                        // the balance layout.
                        MobileRechargeFragment fragment = (MobileRechargeFragment) this.data;
                        fragment.amount.setText("");
                        fragment.balanceLayout.setVisibility(View.GONE);
                    } else {
                        String resultMessage = result.getResultMessage();
                        ((MobileRechargeFragment) this.data).getString(R.string.error);
                        com.bumptech.glide.c_2.y(((MobileRechargeFragment) this.data).getContext(), resultMessage);
                    }
                }
                return;
            case 26:
                ((Dialog) progress).dismiss();
                if (response.isSuccessful()) {
                    PassInitiateCollectResponse result = (PassInitiateCollectResponse) response.body();
                    if (result.getResultCode() == 1) {
                        ConfirmModal modal = new ConfirmModal();
                        ((CollectPassFragment) this.data).transId = result.getTransID();
                        modal.setFrom(result.getSenderAccountNo() + "\n" + result.getSenderName());
                        modal.setTo(((CollectPassFragment) this.data).selectedSource.getSofName());
                        modal.setAmount(result.getAmount());
                        modal.setCurrency(result.getCurrencyName());
                        modal.setTitle(((CollectPassFragment) this.data).getString(R.string.confirm_collection_wasel));
                        modal.setType("PASS_Collect");
                        Fragment fragment = (CollectPassFragment) this.data;
                        // The fragment itself is the StringCallback that receives the sheet's
                        // result.
                        StringCallback listener = (CollectPassFragment) fragment;
                        DialogFragment confirmDialog = new TransactionBottomSheet(listener, modal);
                        confirmDialog.setCancelable(false);
                        confirmDialog.show(fragment.getParentFragmentManager(), "confirm_self_tran");
                    } else {
                        String resultMessage = result.getResultMessage();
                        ((CollectPassFragment) this.data).getString(R.string.error);
                        com.bumptech.glide.c_2.y(((CollectPassFragment) this.data).getContext(), resultMessage);
                    }
                }
                return;
            case 27:
                // Handled in onPassConfirmResult, which closes the progress dialog itself.
                onPassConfirmResult(response);
                return;
            case 28:
                {
                    ((Dialog) progress).dismiss();
                    String resultMessage;
                    if (response.isSuccessful()) {
                        ComputeChargeResponse result = (ComputeChargeResponse) response.body();
                        if (result.getResultCode() == 1) {
                            // One currency name from the response's currency id labels both amount
                            // and fee. The title is a fixed prefix followed by the bill id, and
                            // the amount is the bill's own amount while the fee comes from the
                            // response.
                            String currency = SessionUtils.getCurrencyName(result.getCurrencyId());
                            ConfirmModal modal = new ConfirmModal(result.getTargetName(), ((ConfirmBillFragment) this.data).sourceOfFund.getSofName(),
                                    "\u062a\u0623\u0643\u064a\u062f \u062f\u0641\u0639 \u0627\u0644\u0641\u0627\u062a\u0648\u0631\u0629 \u0631\u0642\u0645  "
                                    + ((ConfirmBillFragment) this.data).bill.getBillId(), ((ConfirmBillFragment) this.data).bill.getAmount(), result.getAmount(), currency,
                                    currency);
                            ConfirmBillFragment fragment = (ConfirmBillFragment) this.data;
                            DialogFragment confirmDialog = new TransactionBottomSheet(fragment, modal);
                            confirmDialog.setCancelable(false);
                            confirmDialog.show(fragment.getParentFragmentManager(), "confirm_self_tran");
                            return;
                        }
                        resultMessage = result.getResultMessage();
                    } else {
                        // As in tag 20, an HTTP failure reports response.message().
                        resultMessage = response.message();
                    }
                    com.bumptech.glide.c_2.y(((ConfirmBillFragment) this.data).getContext(), resultMessage);
                    return;
                }
            // Any other tag expects an MSearchResponse and a CreateQrFragment in data. Result code
            // 1 saves the short code in Hawk under SHORTCODE and shows nothing; any other code
            // passes the server message to c_2.y.
            default:
                ((Dialog) progress).dismiss();
                if (response.isSuccessful()) {
                    MSearchResponse result = (MSearchResponse) response.body();
                    if (result.getResultCode() == 1) {
                        Hawk.put("SHORTCODE", result.getShortCode());
                    } else {
                        String resultMessage = result.getResultMessage();
                        ((CreateQrFragment) this.data).getString(R.string.error);
                        com.bumptech.glide.c_2.y(((CreateQrFragment) this.data).getContext(), resultMessage);
                    }
                }
                return;
        }
    }

    /**
     * General constructor: the caller picks the tag and must supply the holder and data types that
     * the tag's branches cast to.
     */
    public j_2(int tag, Object holder, Object data) {
        this.tag = tag;
        this.holder = holder;
        this.data = data;
    }

    /**
     * Tag 5 keeps only the image and leaves data null. Every other tag also builds a
     * WhiteRectangleDetector over the image, the only source of the declared
     * NotFoundException.
     */
    public j_2(BitMatrix image, int tag) throws NotFoundException {
        this.tag = tag;
        // The early return still assigns holder first, because a final field must be set on every
        // path out of a constructor.
        if (tag != 5) {
            this.holder = image;
            data = new WhiteRectangleDetector(image);
            return;
        }
        this.holder = image;
    }

    /**
     * Same effect as the (tag, holder, data) constructor, with the arguments in a different order.
     */
    public j_2(Object data, Object holder, int tag) {
        this.tag = tag;
        this.data = data;
        this.holder = holder;
    }

    /**
     * Builds a tag-4 polynomial over field from coefficients given highest degree first. An empty
     * array throws IllegalArgumentException. Leading zeros are removed, so the first entry is
     * non-zero unless the value is zero, which is stored as [0]; isZero, degree and coefficient
     * depend on this. Example: [0,0,3,1] becomes [3,1], i.e. 3x+1.
     */
    public j_2(LogTable field, int[] coefficients) {
        tag = 4;
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.holder = field;
        int length = coefficients.length;
        // strip leading zero coefficients
        if (length > 1 && coefficients[0] == 0) {
            int firstNonZero;
            // Finds the first non-zero index; reaching length means every entry was zero.
            for (firstNonZero = 1; firstNonZero < length && coefficients[firstNonZero] == 0; firstNonZero++) {}
            if (firstNonZero == length) {
                this.data = new int[]{0};
            } else {
                int newLength = length - firstNonZero;
                System.arraycopy(coefficients, firstNonZero, this.data = new int[newLength], 0, newLength);
            }
        } else {
            // Without leading zeros the caller's array is stored as is, not copied, so later
            // writes to it change this polynomial.
            this.data = coefficients;
        }
    }

    /**
     * Per-point tally: an absent point is stored as 1, and an existing count goes up by 1. Points
     * are matched by ResultPoint's equals and hashCode.
     */
    public static void incrementCount(HashMap map, ResultPoint point) {
        Integer count = (Integer) map.get(point);
        map.put(point, count != null ? 1 + count.intValue() : 1);
    }

    /**
     * Reads the coefficient of x^degree from the end of the array, so degree 0 is the last entry.
     * A degree below 0 or above degree() throws ArrayIndexOutOfBoundsException.
     */
    public final int coefficient(int degree) {
        int[] coefficients = (int[]) this.data;
        return coefficients[coefficients.length - 1 - degree];
    }

    /**
     * Depends on the constructor's trimming: [3,1] has degree 1, and the zero polynomial [0]
     * reports degree 0.
     */
    public final int degree() {
        return ((int[]) data).length - 1;
    }

    /**
     * Stores the choice in DialogUtils and shows its name. holder must be a CircleImageView and data
     * a TextView.
     */
    @Override
    public final void onSofSelected(SourceOfFundList sourceOfFund, String label) {
        DialogUtils.sourceOfFundList = sourceOfFund;
        ((CircleImageView) this.holder).setImageResource(R.drawable.wallet);
        ((TextView) data).setText(sourceOfFund.getSofName());
    }

    /**
     * Checking only the first entry is enough, because the constructor trims leading zeros and
     * leaves 0 first only in the zero polynomial [0].
     */
    public final boolean isZero() {
        return ((int[]) data)[0] == 0;
    }

    /**
     * Subtracts by adding the negation, after checking that both use equal fields; a zero other
     * returns this same instance. Example: (x+5) minus 3 is [1,5] plus [926], which gives [1,
     * (926+5)%929] = [1,2], i.e. x+2.
     */
    public final j_2 subtract(j_2 other) {
        if (!((LogTable) holder).equals((LogTable) other.holder)) {
            throw new IllegalArgumentException("ModulusPolys do not have same ModulusGF field");
        }
        if (other.isZero()) {
            return this;
        }
        return add(other.negate());
    }

    /**
     * Same as above for a ListOfAllSof, stored in DialogUtils.sofList.
     */
    @Override
    public final void onSofListSelected(ListOfAllSof sof, String label) {
        DialogUtils.sofList = sof;
        ((CircleImageView) this.holder).setImageResource(R.drawable.wallet);
        ((TextView) data).setText(sof.getSofName());
    }
}
