/*
 * Builds a wizard page where the user types or browses to an absolute executable path, runs it
 * through AppAnalysis, and keeps the resulting Application objects in a list model that
 * getExecutables reads back. Browse only fills the text field, while Add and the Enter key share
 * one validation path. addItems must run before Remove is used, because it supplies the dialog
 * parent and the current workload whose Oracle property protects row 0. wasOra records whether row
 * 0 holds the Oracle workload's first application, and manageOracle, preFill and clean keep that
 * flag in step with the list.
 */
package WLM.Wizard.Screens.WizardScreens;

import WLM.Wizard.Data.Workload.Application;
import WLM.Wizard.Data.Workload.Workload;
import WLM.Wizard.WizUtils.AppAnalysis;
import WLM.Wizard.WizUtils.Constants;
import WLM.Wizard.WizUtils.ErrorWarningReporter;
import WLM.Wizard.WizUtils.LimitedLengthDocument;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.border.Border;

public class ExecutablesScreen {

	/**
	 * Dialog parent for the file chooser and for error and warning messages; it stays null until
	 * addItems is first called.
	 */
	private Container contentPane;
	final static int MAX_CHARACTERS = 100;
	Workload curWl;
	ErrorWarningReporter errWrn;
	/**
	 * True while list row 0 holds the first application of an Oracle workload; manageOracle reads
	 * it to choose between inserting, replacing or removing that row.
	 */
	boolean wasOra;

	LimitedLengthDocument lld = new LimitedLengthDocument(MAX_CHARACTERS);
	JTextField execPathField = new JTextField();
	String execPath;

	JButton browseButton = new JButton(" Browse... ");
	JFileChooser execFileChooser = new JFileChooser();

	JButton addButton = new JButton("Add");
	JButton removeButton = new JButton("Remove");

	JList execPathList = new JList();
	DefaultListModel listModel = new DefaultListModel();

	Border execBorder = BorderFactory.createEmptyBorder();

	JPanel execPathPanel = new JPanel();
	JPanel buttonPanel = new JPanel();
	JScrollPane listScrollPane = new JScrollPane(execPathList);
	JPanel bottomContainerPanel = new JPanel();
	JPanel thisScreen;

	public ExecutablesScreen(ErrorWarningReporter reporter) {
		errWrn = reporter;

		Dimension prefsize = browseButton.getPreferredSize();
		// Browse grows by 10 pixels in width and 5 in height over its natural size; Add reuses
		// Remove's enlarged size so the two stacked buttons match.
		Dimension size = new Dimension((int)prefsize.getWidth() + 10, (int)prefsize.getHeight() + 5);
		Dimension removeButtonPrefsize = removeButton.getPreferredSize();
		Dimension removeButtonSize = new Dimension((int)removeButtonPrefsize.getWidth() + 10, (int)removeButtonPrefsize.getHeight() + 5);

		browseButton.setPreferredSize(size);
		browseButton.setMaximumSize(size);
		addButton.setPreferredSize(removeButtonSize);
		addButton.setMaximumSize(removeButtonSize);
		removeButton.setPreferredSize(removeButtonSize);
		removeButton.setMaximumSize(removeButtonSize);

		execPathField.setPreferredSize(new Dimension(250, Constants.TEXT_FIELD_HEIGHT));
		execPathField.setDocument(lld);

		execPathField.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Enter in the field runs the same validation and add as clicking Add.
				addButton.doClick();
			}
		});

		wasOra = false;
		execPathList.setModel(listModel);
		execFileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
		browseButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				int returnVal = execFileChooser.showDialog(contentPane, "OK");
				if (returnVal == JFileChooser.APPROVE_OPTION) {
					File file = execFileChooser.getSelectedFile();
					execPathField.setText(file.getAbsolutePath());
				}
			}
		});

		addButton.setAlignmentX(Component.CENTER_ALIGNMENT);
		removeButton.setAlignmentX(Component.CENTER_ALIGNMENT);
		addButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				execPath = execPathField.getText().trim();
				// Empty input is checked first, so charAt(0) below never sees an empty string;
				// "bin/ls" then fails the slash check, while "/bin/ls" goes on to analysis.
				if (execPath.equals("")) {
					errWrn.showError(contentPane, Constants.ERR_NO_EXEC, "");
					execPathField.requestFocus();
				}
				else if (execPath.charAt(0) != '/') {
					errWrn.showError(contentPane, Constants.ERR_NO_EXEC_SLASH, "");
					execPathField.requestFocus();
				}
				else {
					Application app;
					try {
						AppAnalysis analysis = new AppAnalysis(execPath);
						app = new Application(analysis.getPrimaryName(), analysis.getAlternateNames());
					} catch (Exception ex) {
						if (errWrn.showWarning(contentPane, Constants.WRN_INVALID_EXEC, "\n'" + execPath + "'" + "\nAdd anyway?")) {
							execPathField.requestFocus();
							return;
						}
						else
							app = new Application(execPath, "@@@");
					}
					// Duplicates are found by the list model's contains, which compares with
					// Application's equals; on a match the text stays in the field for correction.
					if (!listModel.contains(app)) {
						listModel.addElement(app);
						execPathField.setText("");
					}
					else {
						errWrn.showError(contentPane, Constants.ERR_DUP_EXEC, "");
						execPathField.requestFocus();
					}
				}
			}
		});

		removeButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// getSelectedIndices is ascending, so 0 in the first slot means row 0 is selected;
				// the whole removal is then refused, not just row 0.
				int selectedIndices[] = execPathList.getSelectedIndices();
				// The first entry of an Oracle workload group cannot be removed
				if ((selectedIndices.length > 0) && (selectedIndices[0] == 0) && curWl.getProperty("Oracle")) {
					errWrn.showError(contentPane, Constants.ERR_ORA_EXEC, "");
				}
				else {
					// Removing from the highest index down keeps lower indices valid: with rows 1
					// and 3 selected, row 3 goes first, whereas removing row 1 first would shift
					// the old row 4 into slot 3.
					for (int i = selectedIndices.length - 1; i >= 0; i--) {
						listModel.removeElementAt(selectedIndices[i]);
					}
				}
			}
		});

		execPathPanel.setBorder(BorderFactory.createTitledBorder(execBorder, "Executable Path "));
		execPathPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 20, 10));
		execPathPanel.add(execPathField);
		execPathPanel.add(browseButton);

		buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.Y_AXIS));
		buttonPanel.add(addButton);
		buttonPanel.add(Box.createVerticalStrut(10));
		buttonPanel.add(removeButton);

		bottomContainerPanel.setLayout(new BoxLayout(bottomContainerPanel, BoxLayout.X_AXIS));
		bottomContainerPanel.add(Box.createHorizontalStrut(5));
		bottomContainerPanel.add(buttonPanel);
		bottomContainerPanel.add(Box.createHorizontalStrut(5));
		bottomContainerPanel.add(listScrollPane);
		bottomContainerPanel.add(Box.createHorizontalStrut(5));

		thisScreen = new JPanel();
		thisScreen.setLayout(new BoxLayout(thisScreen, BoxLayout.Y_AXIS));
		thisScreen.add(execPathPanel);
		thisScreen.add(bottomContainerPanel);
	}

	/**
	 * Re-syncs the Oracle row only on a forward move, when tag equals " Next > ".
	 */
	public void addItems(JPanel currentPanel, Workload wl, String tag, Container container) {
		contentPane = container;
		curWl = wl;
		if (tag.equals(" Next > "))
			manageOracle(wl);
		currentPanel.add(thisScreen);
	}

	/**
	 * Resetting wasOra with the list lets the next manageOracle treat row 0 as an ordinary entry.
	 */
	public void clean() {
		wasOra = false;
		execPath = "";
		execPathField.setText("");
		listModel.removeAllElements();
	}

	/**
	 * Copies the rows in display order into a new Vector, so later list edits do not change the
	 * returned vector.
	 */
	public Vector getExecutables() {
		Vector exec = new Vector(listModel.getSize());
		for (int i = 0; i < listModel.getSize(); i++)
			exec.add(listModel.getElementAt(i));
		return exec;
	}

	/**
	 * Acts on four cases of (wasOra, isOra): false to true inserts the first application at row 0,
	 * true to false removes row 0, true to true replaces row 0, and false to false leaves the list
	 * alone.
	 */
	private void manageOracle(Workload wl) {
		Application app = null;
		Vector apps = wl.getApplications();
		boolean isOra = wl.getProperty("Oracle");
		if (isOra)
			app = (Application)apps.firstElement();
		if (wasOra && !isOra)
			listModel.removeElementAt(0);
		else if (!wasOra && isOra)
			listModel.insertElementAt(app, 0);
		else if (wasOra && isOra)
			listModel.setElementAt(app, 0);
		wasOra = isOra;
	}

	/**
	 * Appends every application in order, so row 0 is the Oracle entry only if the list was empty
	 * beforehand, as after clean.
	 */
	public void preFill(Workload wl) {
		Vector apps = wl.getApplications();
		int i = 0;
		boolean isOra = wl.getProperty("Oracle");
		if (isOra) {
			Application app = (Application)apps.firstElement();
			listModel.addElement(app);
			i++;
		}
		wasOra = isOra;
		for (; i < apps.size(); i++) {
			Application app = (Application)apps.elementAt(i);
			listModel.addElement(app);
		}
	}
}
