package WLM.Wizard.Data.Workload;

 /****************************************************************
  *  This class stores user information.
  *****************************************************************/   
 public class User    {
 
  /**************************************************************
   *                      Instance variables                     *
   **************************************************************/
  private String     name;
  /**
   * Must be non-null before getPrimaryWlName is called, because that method calls getName on it.
   */
  private Workload   primaryWl;
  
  
  /**************************************************************
   *                         Constructors                        *
   **************************************************************/
  public User(String name, Workload wl) {
    // Only keeps a reference to wl. The user is not added to wl's users list; Workload.addUser
    // does that separately.
    this.name    = name;
    primaryWl    = wl;
  }//User()
  
  
  /**************************************************************
   *                      getName()
   *
   *  Returns the user name.                                    *
   **************************************************************/
  public String getName() { return name; }//getName()
  
  
  /**************************************************************
   *                      getPrimaryWlName()
   *
   *  Returns the name of the user's primary workload.          *
   **************************************************************/
  public String getPrimaryWlName() { return primaryWl.getName(); }//getPrimaryWlName()
  
  
  /**************************************************************
   *                      setPrimaryWl()
   *
   *  Sets the user's primary workload to 'wl'.               *
   **************************************************************/
  public void setPrimaryWl(Workload wl)
  {
    // Only the reference changes. The user is not removed from the old workload's users or added
    // to the new one.
    primaryWl = wl;
  }//setPrimaryWl()
  
 
 }//User
