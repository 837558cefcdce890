/*
 * Builds ApiFactory instances that supply one implementation of each Zui API interface for a
 * ZuiController. getApiFactory picks a variant. The basic factory constructs each implementation
 * against the controller and calls init on all seven. The safe factory first obtains a new basic
 * factory, wraps each of its implementations in a Safe* wrapper, and then calls init on the
 * wrappers. Both variants create their objects once in the constructor and return the same
 * instances on every later call.
 */
package com.jalnovel.tools.zui.controller;

import com.jalnovel.tools.zui.controller.alarm.SafeZuiAlarmImpl;
import com.jalnovel.tools.zui.controller.alarm.ZuiAlarmImpl;
import com.jalnovel.tools.zui.controller.event.SafeZuiEventServicesImpl;
import com.jalnovel.tools.zui.controller.event.ZuiEventServicesImpl;
import com.jalnovel.tools.zui.controller.group.SafeZuiGroupImpl;
import com.jalnovel.tools.zui.controller.group.ZuiGroupImpl;
import com.jalnovel.tools.zui.controller.module.SafeZuiModuleImpl;
import com.jalnovel.tools.zui.controller.module.ZuiModuleImpl;
import com.jalnovel.tools.zui.controller.movement.SafeZuiMovementImpl;
import com.jalnovel.tools.zui.controller.movement.ZuiMovementImpl;
import com.jalnovel.tools.zui.controller.overlay.SafeZuiOverlayImpl;
import com.jalnovel.tools.zui.controller.overlay.ZuiOverlayImpl;
import com.jalnovel.tools.zui.controller.widget.SafeZuiWidgetImpl;
import com.jalnovel.tools.zui.controller.widget.ZuiWidgetImpl;
import com.jalnovel.tools.zui.data.ZuiStatus;
import com.jalnovel.tools.zui.engine.ZuiLogger;

class ApiFactoryCreator {

	/**
	 * Selects which ApiFactory variant getApiFactory builds.
	 */
	public enum FactoryType {
		BASIC_IMPL, SAFE_IMPL
	};

	/**
	 * Passed to every basic implementation; the safe variant reaches it indirectly through
	 * getApiFactory.
	 */
	private ZuiController controller;

	public ApiFactoryCreator(ZuiController controller) {
		this.controller = controller;
	}

	/**
	 * Each call constructs a new factory, and so a new set of implementations whose init has
	 * already run; a null type makes the switch throw NullPointerException.
	 */
	public ApiFactory getApiFactory(FactoryType type) {
		switch (type) {
		case BASIC_IMPL:
			return new BasicApiFactory(controller);
		case SAFE_IMPL:
			return new SafeApiFactory(controller);
		}

		// Reached only by an enum constant that has no case above.
		throw new IllegalArgumentException("Unknown Factory type");
	}

	/**
	 * A null status counts as failure; otherwise the result comes from comparing the status
	 * message with OPERATION_SUCCESSFUL.
	 */
	private boolean isSuccessful(ZuiStatus status) {
		if (status != null
				&& status.getMessage().equals(
						ZuiStatus.StatusType.OPERATION_SUCCESSFUL)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Holds the direct implementations, each bound to the controller given to the constructor.
	 */
	private class BasicApiFactory implements ApiFactory {

		private final ZuiEventServicesI zuiEventServices;
		private final ZuiAlarmI zuiAlarm;
		private final ZuiModuleI zuiModule;
		private final ZuiMovementI zuiMovement;
		private final ZuiOverlayI zuiOverlay;
		private final ZuiWidgetI zuiWidget;
		private final ZuiGroupI zuiGroup;

		public BasicApiFactory(ZuiController controller) {
			zuiEventServices = new ZuiEventServicesImpl(controller);
			zuiAlarm = new ZuiAlarmImpl(controller);
			zuiModule = new ZuiModuleImpl(controller);
			zuiMovement = new ZuiMovementImpl(controller);
			zuiOverlay = new ZuiOverlayImpl(controller);
			zuiWidget = new ZuiWidgetImpl(controller);
			zuiGroup = new ZuiGroupImpl(controller);
			// Runs only after all seven fields are assigned, because init calls into every one of
			// them.
			init();
		}

		private void init() {
			// The non-short-circuit &= makes every init run even after an earlier one fails; for
			// example, a failed alarm init still lets module, movement, overlay, widget and group
			// initialize.
			boolean status = true;
			status &= isSuccessful(zuiEventServices.init());
			status &= isSuccessful(zuiAlarm.init());
			status &= isSuccessful(zuiModule.init());
			status &= isSuccessful(zuiMovement.init());
			status &= isSuccessful(zuiOverlay.init());
			status &= isSuccessful(zuiWidget.init());
			status &= isSuccessful(zuiGroup.init());

			// Failure is only logged; the constructor still completes and the factory is returned.
			if (!status) {
				ZuiLogger
						.fatal("Unable to initialize one or more ZuiInterfaces");
			}
		}

		/**
		 * Returns the instance built in the constructor, so repeated calls share one object; the
		 * other accessors behave the same way.
		 */
		public ZuiEventServicesI createZuiEventServicesApi() {
			return zuiEventServices;
		}

		public ZuiAlarmI createZuiAlarmApi() {
			return zuiAlarm;
		}

		public ZuiModuleI createZuiModuleApi() {
			return zuiModule;
		}

		public ZuiMovementI createZuiMovementApi() {
			return zuiMovement;
		}

		public ZuiOverlayI createZuiOverlayApi() {
			return zuiOverlay;
		}

		public ZuiWidgetI createZuiWidgetApi() {
			return zuiWidget;
		}

		public ZuiGroupI createGroupApi() {
			return zuiGroup;
		}

	}

	/**
	 * Wraps each basic implementation in its Safe* counterpart behind the same interfaces.
	 */
	private class SafeApiFactory implements ApiFactory {

		private final ZuiEventServicesI zuiEventServices;
		private final ZuiAlarmI zuiAlarm;
		private final ZuiModuleI zuiModule;
		private final ZuiMovementI zuiMovement;
		private final ZuiOverlayI zuiOverlay;
		private final ZuiWidgetI zuiWidget;
		private final ZuiGroupI zuiGroup;

		public SafeApiFactory(ZuiController controller) {
			// Uses the enclosing creator's controller rather than the constructor parameter, and
			// builds a separate basic factory whose implementations are already initialized before
			// they are wrapped.
			ApiFactory apiFactory = getApiFactory(FactoryType.BASIC_IMPL);
			this.zuiEventServices = new SafeZuiEventServicesImpl(apiFactory
					.createZuiEventServicesApi());
			this.zuiAlarm = new SafeZuiAlarmImpl(apiFactory.createZuiAlarmApi());
			this.zuiModule = new SafeZuiModuleImpl(apiFactory.createZuiModuleApi());
			this.zuiMovement = new SafeZuiMovementImpl(apiFactory.createZuiMovementApi());
			this.zuiOverlay = new SafeZuiOverlayImpl(apiFactory.createZuiOverlayApi());
			this.zuiWidget = new SafeZuiWidgetImpl(apiFactory.createZuiWidgetApi());
			this.zuiGroup = new SafeZuiGroupImpl(apiFactory.createGroupApi());
			// Runs init on the wrappers, with the same all-run, log-only handling as the basic
			// factory.
			init();
		}

		private void init() {
			boolean status = true;
			status &= isSuccessful(zuiEventServices.init());
			status &= isSuccessful(zuiAlarm.init());
			status &= isSuccessful(zuiModule.init());
			status &= isSuccessful(zuiMovement.init());
			status &= isSuccessful(zuiOverlay.init());
			status &= isSuccessful(zuiWidget.init());
			status &= isSuccessful(zuiGroup.init());

			if (!status) {
				ZuiLogger
						.fatal("Unable to initialize one or more ZuiInterfaces");
			}
		}

		public ZuiEventServicesI createZuiEventServicesApi() {
			return this.zuiEventServices;
		}

		public ZuiAlarmI createZuiAlarmApi() {
			return this.zuiAlarm;
		}

		public ZuiModuleI createZuiModuleApi() {
			return this.zuiModule;
		}

		public ZuiMovementI createZuiMovementApi() {
			return this.zuiMovement;
		}

		public ZuiOverlayI createZuiOverlayApi() {
			return this.zuiOverlay;
		}

		public ZuiWidgetI createZuiWidgetApi() {
			return this.zuiWidget;
		}

		public ZuiGroupI createGroupApi() {
			return this.zuiGroup;
		}

	}

}
