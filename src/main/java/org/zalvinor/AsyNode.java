/*
 * Abstract unit of work; subclasses put the task body in run.
 */
package org.zalvinor;

public abstract class AsyNode {
    public abstract void run();
}
