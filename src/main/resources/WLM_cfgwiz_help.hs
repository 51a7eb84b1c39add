<?xml version='1.0' encoding='ISO-8859-1' ?>
<!DOCTYPE helpset
  PUBLIC "-//Sun Microsystems Inc.//DTD JavaHelp HelpSet Version 2.0//EN"
         "http://java.sun.com/products/javahelp/helpset_2_0.dtd">

<!-- Online help of the HP-UX WLM configuration wizard: one topic a screen. -->
<helpset version="2.0">
  <title>HP-UX WLM Configuration Wizard Help</title>
  <maps>
    <homeID>IdentificationScreen</homeID>
    <mapref location="WLM_cfgwiz_help/Map.jhm"/>
  </maps>
</helpset>
