package WLM.Wizard.Data.Tunable;

/**
 * Holds the WLM global tunables. toSyntax writes a tunable only when its value needs writing, so a
 * fresh object still emits absolute_cpu_units because absCpu starts true here.
 */
public class GlobalTunables {
    //Set interpretation of share: 1 => share is 1/100 of one CPU; 0 => share is 1/100 of all CPUs.
    //Do not set to 0 if using PSET groups.
    private boolean absCpu;
    private final boolean absCpuDef = false;

    //If resources remain, give to user-defined groups (1 = yes; 0 = no)?
    private boolean distrExcess;
    private final boolean distrExcessDef = false;

    //Remove groups with no active SLOs (1 = yes; 0 = no)?
    private boolean tranGroup;
    private final boolean tranGroupDef = false;

    //Set rate (seconds) at which WLM changes resource allocations.
    private int wlmInt;
    private final int wlmIntDef = 60;

    public GlobalTunables() {
        absCpu = true;
        distrExcess = false;
        tranGroup = false;
        wlmInt = wlmIntDef;
    }//GlobalTunables

    /**
     * The flags are returned as 1 or 0 because the tune section takes numeric flags, not
     * true/false.
     */
    public int getAbsCpu() {
        return absCpu?1:0;
    }//getAbsCpu

    public int getDistrExcess() {
        return distrExcess?1:0;
    }//getDistrExcess

    public int getTranGroup() {
        return tranGroup?1:0;
    }//getTranGroup

    public int getWlmInt() {
        return wlmInt;
    }//getWlmInt

    /**
     * Sets the value and returns true if it differs from the previous one.
     */
    public boolean setAbsCpu(boolean absCpu) {
        // Returns true only when the new value differs from the stored one. Setting the same value
        // again returns false and leaves the state as it was.
        boolean changeDetected = false;

        if(absCpu != this.absCpu)
            changeDetected = true;

        this.absCpu = absCpu;
        return changeDetected;
    }//setAbsCpu

    /**
     * Sets the value and returns true if it differs from the previous one.
     */
    public boolean setDistrExcess(boolean distrExcess) {
        boolean changeDetected = false;

        if(distrExcess != this.distrExcess)
            changeDetected = true;

        this.distrExcess = distrExcess;
        return changeDetected;
    }//setDistrExcess

    /**
     * Sets the value and returns true if it differs from the previous one.
     */
    public boolean setTranGroup(boolean tranGroup) {
        boolean changeDetected = false;

        if(tranGroup != this.tranGroup)
            changeDetected = true;

        this.tranGroup = tranGroup;
        return changeDetected;
    }//setTranGroup

    /**
     * Sets the value and returns true if it differs from the previous one.
     */
    public boolean setWlmInt(int wlmInt) {
        boolean changeDetected = false;

        if(wlmInt != this.wlmInt)
            changeDetected = true;

        // No range check is made, so zero or a negative interval is stored and written as given.
        this.wlmInt = wlmInt;
        return changeDetected;
    }//setWlmInt

    /**
     * Builds the "tune" section of the configuration file, or an empty
     * string if no tunable needs to be written.
     */
    public String toSyntax() {
        String retStr = "";
        String header = "tune {\n";
        String footer = "}\n";

        // Each flag block is written only when its flag is true, so the printed value is always 1.
        // A false flag produces no line at all.
        if(absCpu) {
            retStr  = retStr.concat("\t# Set interpretation of share:\n");
            retStr  = retStr.concat("\t#     1 => share is 1/100 of one CPU\n");
            retStr  = retStr.concat("\t#     0 => share is 1/100 of all CPUs\n");
            retStr  = retStr.concat("\t# Do not set to 0 if using PSET groups.\n");
            retStr  = retStr.concat("\tabsolute_cpu_units = "+getAbsCpu()+";\n");
        }
        if(distrExcess) {
            retStr  = retStr.concat("\n\t# If resources remain, give to user-defined groups (1 = yes; 0 = no)?\n");
            retStr  = retStr.concat("\tdistribute_excess = "+getDistrExcess()+";\n");
        }
        if(tranGroup) {
            retStr  = retStr.concat("\n\t# Remove groups with no active SLOs (1 = yes; 0 = no)?\n");
            retStr  = retStr.concat("\ttransient_groups = "+getTranGroup()+";\n");
        }
        // The interval is written only when it differs from 60. For example, 30 gives
        // "wlm_interval = 30;".
        if(wlmInt != wlmIntDef) {
            retStr  = retStr.concat("\n\t# Set rate (seconds) at which WLM changes resource allocations:\n");
            retStr  = retStr.concat("\twlm_interval = "+wlmInt+";\n");
        }
        // The header and footer are added only when at least one line was produced. With nothing
        // to write the result stays "".
        if(!retStr.equals("")) {
            retStr = header.concat(retStr).concat(footer);
        }
        return retStr;
    }//toSyntax
}//GlobalTunables
