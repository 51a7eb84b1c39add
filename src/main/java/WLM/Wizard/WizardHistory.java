package WLM.Wizard;

import WLM.Wizard.Data.Workload.Workload;

import java.util.Stack;
import java.util.Vector;

// Keeps the names of committed workloads, the most recent one on top.
public class WizardHistory 
{
    Stack mruWlNameStack;
    
    // Constructor
    public WizardHistory ()
    {
        mruWlNameStack = new Stack();
    }
    
    // Records the name of a committed workload
    public void commitWorkload (Workload wl)
    {
        String wlName = wl.getName ();
        mruWlNameStack.push (wlName);
    }
    
    // Forgets the name of a deleted workload
    public void deleteWorkload (String wlName)
    {
        // Removes only the first match, which is the oldest push. If a name was committed twice,
        // the later copy stays.
        mruWlNameStack.removeElement (wlName);
    }
    
    // Removes the name of a workload that is being edited again
    public void startEditingWorkload (String wlName)
    {
        // The Object overload of remove drops the first match, the same as removeElement.
        mruWlNameStack.remove (wlName);
    }

    // Returns the name of the most recently committed workload
    public String getLastWlName ()
    {
        // peek throws EmptyStackException when nothing has been committed, so check getWlCount
        // first.
        return (String) mruWlNameStack.peek ();
    }
    
    public int getWlCount ()
    {
        return mruWlNameStack.size ();    
    }
    
    public Vector getWlNameStack ()
    {
        // Returns the live stack, so any change the caller makes alters this history.
        return mruWlNameStack;    
    }
}
