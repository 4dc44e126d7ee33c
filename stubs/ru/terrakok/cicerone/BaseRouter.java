// Stand-in for the Cicerone 5.x navigation library (ru.terrakok.cicerone), which no registry serves;
// only the members that the app's navigation code calls, written from those callers.
package ru.terrakok.cicerone;

import java.util.ArrayList;
import java.util.List;
import ru.terrakok.cicerone.commands.Command;

/**
 * A router sends commands to the navigator that is set on its holder. Commands sent while no
 * navigator is set wait, in order, until one is set.
 */
public abstract class BaseRouter {
    final CommandBuffer commandBuffer = new CommandBuffer();

    protected void executeCommands(Command... commands) {
        commandBuffer.executeCommands(commands);
    }

    static final class CommandBuffer implements NavigatorHolder {
        private Navigator navigator;
        private final List<Command[]> pending = new ArrayList<>();

        @Override
        public void setNavigator(Navigator navigator) {
            this.navigator = navigator;
            while (this.navigator != null && !pending.isEmpty()) {
                this.navigator.applyCommands(pending.remove(0));
            }
        }

        @Override
        public void removeNavigator() {
            this.navigator = null;
        }

        void executeCommands(Command[] commands) {
            if (navigator != null) {
                navigator.applyCommands(commands);
            } else {
                pending.add(commands);
            }
        }
    }
}
