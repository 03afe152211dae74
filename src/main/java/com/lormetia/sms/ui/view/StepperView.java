/*
 * Groups four StepView children from stepper_layout into a fixed four-step indicator with preset
 * titles and icon numbers 1 to 4. setCurrentStep is the one method that repaints every step for a
 * given position.
 */
package com.lormetia.sms.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.lormetia.sms.R;

public class StepperView extends LinearLayout {
    public final StepView stepOne;
    public final StepView stepTwo;
    public final StepView stepThree;
    public final StepView stepFour;

    public StepperView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.stepper_layout, null);
        stepOne = view.findViewById(R.id.stepOne);
        stepTwo = view.findViewById(R.id.stepTow);
        stepThree = view.findViewById(R.id.stepThree);
        stepFour = view.findViewById(R.id.stepFour);

        stepOne.setStepContent("الصور", "1");
        stepTwo.setStepContent("بيانات الإصدار", "2");
        stepThree.setStepContent("البيانات الشخصية", "3");
        stepFour.setStepContent("التاكيد", "4");
        addView(view);
    }

    /**
     * Step is from 1 to 4 steps, example values
     * 1) setCurrentStep(1)
     * 2) setCurrentStep(2)
     * 3) setCurrentStep(3)
     * 4) setCurrentStep(4)
     *
     * @param step : steps total is 4
     */
    public final void setCurrentStep(int step) {
        // Every step is first reset to the grey state, which also replaces any done image and
        // primary title colour, so moving backwards, for example from 3 to 1, clears the earlier
        // done marks.
        stepFour.setCurrent(false);
        stepThree.setCurrent(false);
        stepTwo.setCurrent(false);
        stepOne.setCurrent(false);

        // Steps before the chosen one are marked done and the chosen one gets the accent; for step
        // 3, steps 1 and 2 show done, 3 is current and 4 stays grey. Values outside 1 to 4 match
        // no case and leave all four grey.
        switch (step) {
            case 1:
                stepOne.setCurrent(true);
                break;

            case 2:
                stepOne.markDone();
                stepTwo.setCurrent(true);
                break;
            case 3:
                stepOne.markDone();
                stepTwo.markDone();
                stepThree.setCurrent(true);
                break;
            case 4:
                stepOne.markDone();
                stepTwo.markDone();
                stepThree.markDone();
                stepFour.setCurrent(true);
                break;
        }
    }
}
