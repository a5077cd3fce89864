/*
 * Builds the action bar for the designer editor. buildActions registers GEF zoom and match-size
 * retarget actions plus BPDRetargetAction instances created with "Fatom Action: ..." strings.
 * contributeToToolBar and contributeToMenu then fetch those actions with getAction, so each string
 * used there must match the id of an action registered in buildActions, or there is nothing to
 * add. The toolbar gets the tag and configuration actions followed by a zoom combo, and the menu
 * bar gets a View menu with zoom in and out.
 */
package com.fennomex.bankfusion.bpdesigner;

import com.fennomex.bankfusion.utils.Tracer;

import org.eclipse.gef.editparts.ZoomManager;
import org.eclipse.gef.ui.actions.ActionBarContributor;
import org.eclipse.gef.ui.actions.GEFActionConstants;
import org.eclipse.gef.ui.actions.MatchHeightRetargetAction;
import org.eclipse.gef.ui.actions.MatchWidthRetargetAction;
import org.eclipse.gef.ui.actions.ZoomComboContributionItem;
import org.eclipse.gef.ui.actions.ZoomInRetargetAction;
import org.eclipse.gef.ui.actions.ZoomOutRetargetAction;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.ui.IWorkbenchActionConstants;

public class BPDActionBarContributor
	extends ActionBarContributor {

	public final static String			cvsRevision	= "$Revision: 1.12 $";
	static {
		Tracer.register(cvsRevision);
	}
	/**
	 * @see org.eclipse.gef.ui.actions.ActionBarContributor#buildActions()
	 */
	protected void buildActions() {
		// Fatom Tool Start
		addRetargetAction(new ZoomInRetargetAction());
		addRetargetAction(new ZoomOutRetargetAction());
		addRetargetAction(new MatchWidthRetargetAction());
		addRetargetAction(new MatchHeightRetargetAction());
		// Mapper Tool
		addRetargetAction(new BPDRetargetAction("Fatom Action: Mapper Panel"));
		// Simple Tag Tool
		addRetargetAction(new BPDRetargetAction("Fatom Action: Simple Tag"));
		// Formula Tag Tool
		addRetargetAction(new BPDRetargetAction("Fatom Action: Formula Tag"));
		// Synchronise Action
		addRetargetAction(new BPDRetargetAction("Fatom Action: Synchronise"));
		// Properties Action
		addRetargetAction(new BPDRetargetAction("Fatom Action: Properties"));
		// Message Action
		addRetargetAction(new BPDRetargetAction("Fatom Action: Add Message"));
		// Expressions Order Action
		addRetargetAction(new BPDRetargetAction("Fatom Action: Expressions Order"));
		// Fatom Tool End
		addRetargetAction(new BPDRetargetAction("Edit"));

	}

	/**
	 * @see org.eclipse.gef.ui.actions.ActionBarContributor#declareGlobalActionKeys()
	 */
	protected void declareGlobalActionKeys() {
	}

	/**
	 * @param tbm
	 */
	public void contributeToToolBar(IToolBarManager tbm) {
		// Fatom Mapper Panel
		tbm.add(getAction("Fatom Action: Mapper Panel"));
		// Formula Tag Action
		tbm.add(getAction("Fatom Action: Formula Tag"));
		// Simple Tag Action
		tbm.add(getAction("Fatom Action: Simple Tag"));
		// Synchronise Action
		tbm.add(getAction("Fatom Action: Synchronise"));
		// Properties Action
		tbm.add(getAction("Fatom Action: Properties"));
		// Add Message Action
		tbm.add(getAction("Fatom Action: Add Message"));
		// Expr Order Action
		tbm.add(getAction("Fatom Action: Expressions Order"));
		// Separates the tag and configuration actions from the zoom controls that follow.
		tbm.add(new Separator());
		// add some zooming controls
		final String[] zoomStrings = new String[] { ZoomManager.FIT_ALL, ZoomManager.FIT_HEIGHT,
				ZoomManager.FIT_WIDTH, };
		// The combo uses getPage() to follow the active editor's ZoomManager; the three strings
		// add fit-all, fit-height and fit-width choices to its zoom levels.
		tbm.add(new ZoomComboContributionItem(getPage(), zoomStrings));
	}

	/**
	 * @param menubar
	 */
	@Override
	public void contributeToMenu(IMenuManager menubar) {
		super.contributeToMenu(menubar);
		final MenuManager viewMenu = new MenuManager("View");
		// GEFActionConstants.ZOOM_IN and ZOOM_OUT are the ids of the ZoomInRetargetAction and
		// ZoomOutRetargetAction registered in buildActions, so the menu reuses those same actions.
		viewMenu.add(getAction(GEFActionConstants.ZOOM_IN));
		viewMenu.add(getAction(GEFActionConstants.ZOOM_OUT));
		// Places the View menu directly after the workbench Edit menu.
		menubar.insertAfter(IWorkbenchActionConstants.M_EDIT, viewMenu);
	}
}
