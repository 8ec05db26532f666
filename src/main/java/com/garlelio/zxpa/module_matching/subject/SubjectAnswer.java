/*
 * Holds one question's selected option indices, which SubjectFragment checks before advancing and
 * maps to option ids when collecting answers.
 */
package com.garlelio.zxpa.module_matching.subject;

import java.util.List;

public class SubjectAnswer {

    private List<Integer> selectedOptions;

    public List<Integer> getSelectedOptions() {
        return selectedOptions;
    }

    public void setSelectedOptions(List<Integer> selectedOptions) {
        this.selectedOptions = selectedOptions;
    }

    public void selectOption(int position) {

    }

}
