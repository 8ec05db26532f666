/*
 * A plain data holder pairing one subject id with the list of option ids chosen for it;
 * PerfectInfoModel sends a list of these under the "infos" key.
 */
package com.garlelio.zxpa.module_matching.perfect_info;

import java.util.List;

public class MatchingInfo {

    private List<String> option_id;
    private String subject_id;

    public List<String> getOption_id() {
        return option_id;
    }

    public String getSubject_id() {
        return subject_id;
    }

    public void setOption_id(List<String> option_id) {
        this.option_id = option_id;
    }

    public void setSubject_id(String subject_id) {
        this.subject_id = subject_id;
    }
}
