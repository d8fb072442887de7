/*
 * Models one attachment point of a layout widget, which may link to an anchor on another widget
 * with a margin, a gone margin, a strength and a connection type. connect() checks compatibility
 * through isValidConnection() unless forced, and a null target disconnects. getMargin() chooses
 * the effective margin from the visibility of the owner and the target. createSolverVariable()
 * prepares one solver variable per anchor, and reset() clears the link and the resolution node.
 */
package unnamed;

import android.support.constraint.solver.Cache;
import android.support.constraint.solver.SolverVariable;
import android.support.constraint.solver.widgets.ConstraintWidget;
import android.support.constraint.solver.widgets.Guideline;

public class ConstraintAnchor {

	// 锚点的类型
	public enum Type {
		NONE, LEFT, TOP, RIGHT, BOTTOM, BASELINE, CENTER, CENTER_X, CENTER_Y
	}

	public Type getType() {
		return mType;
	}

	public enum Strength {
		NONE, STRONG, WEAK
	}

	public Strength getStrength() {
		return mStrength;
	}

	public enum Strictness {
		RELAXED, STRICT
	}

	public ConstraintAnchor getTarget() {
		return mTarget;
	}

	public ConstraintWidget getOwner(){
		return  mOwner;
	}

	public ResolutionAnchor getResolutionNode() {
		return mResolutionNode;
	}

	/**
	 * Created with this anchor as its argument, and cleared by reset() along with the link.
	 */
	public ResolutionAnchor mResolutionNode = new ResolutionAnchor(this);

	public int mMargin = 0; // 指的是 anchor 与其他 anchor  之间的间距

	public int mGoneMargin = -1; // -1 表示未设置

	public final ConstraintWidget mOwner;

	public ConstraintAnchor mTarget;

	public final Type mType; // 约束类型

	public Strength mStrength = Strength.NONE; // 约束强度

	/**
	 * 0 by default and after reset(), 2 after connect() with a null target, otherwise the value
	 * the caller passed to connect().
	 */
	public int connectionType = 0;

	public int getConnectionType() {
		return connectionType;
	}

	// 线性求解器变量
	public SolverVariable mSolverVariable;

	public SolverVariable getSolverVariable() {
		return mSolverVariable;
	}

	public ConstraintAnchor(ConstraintWidget owner, Type type) {
		Strictness strictness = Strictness.RELAXED;
		mOwner = owner;
		mType = type;
	}

	/**
	 * Leaves the strength at STRONG, whereas connect(null) leaves it at NONE.
	 */
	public void reset() {
		mTarget = null;
		mMargin = 0;
		mGoneMargin = -1;
		mStrength = Strength.STRONG;
		connectionType = 0;
		Strictness strictness = Strictness.RELAXED;

		mResolutionNode.reset();

	}

	// 生成相应的 solverVariable
	public void createSolverVariable(Cache cache) {
		// An existing variable is reset and reused, so repeated calls create no new object.
		if (mSolverVariable == null) {
			mSolverVariable = new SolverVariable(SolverVariable.Type.UNRESTRICTED, null);  // 生成新的 solverVariable，不受限制
		} else {
			mSolverVariable.reset(); // 如果存在 则reset 一下
		}
	}

	public boolean isConnected() {
		return mTarget != null;
	}

	/**
	 * Anchors of the same type always match, except that two BASELINE anchors both need owners
	 * with a baseline. For example, LEFT to a Guideline's CENTER_X is valid, but LEFT to an
	 * ordinary widget's CENTER_X is not.
	 */
	public boolean isValidConnection(ConstraintAnchor anchor) {
		if (anchor == null) {
			return false;
		}
		Type goalType = anchor.getType();
		final ConstraintAnchor.Type myType = mType;
		if (goalType == myType) {
			if (myType == Type.BASELINE) {
				return anchor.getOwner().hasBaseline() && this.getOwner().hasBaseline();
			}
			return true;
		}
		switch (myType) {
			case CENTER: {
				return goalType != Type.BASELINE && goalType != Type.CENTER_X && goalType != Type.CENTER_Y;
			}
			case LEFT:
			case RIGHT: {
				boolean isCompatible = goalType == Type.LEFT || goalType == Type.RIGHT;
				if (anchor.getOwner() instanceof Guideline) {
					return isCompatible || goalType == Type.CENTER_X;
				}
				return isCompatible;
			}
			case TOP:
			case BOTTOM: {
				boolean isCompatible = goalType == Type.TOP || goalType == Type.BOTTOM;
				if (anchor.getOwner() instanceof Guideline) {
					return isCompatible || goalType == Type.CENTER_Y;
				}
				return isCompatible;
			}
			case BASELINE:
			case CENTER_X:
			case CENTER_Y:
			case NONE:
				return false;
		}
		// Reached only if a Type constant has no case in the switch above.
		throw new AssertionError(mType.name());

	}

	// 连接到目标 anchor
	public boolean connect(ConstraintAnchor toAnchor, // 一个anchor 可以连接到 anchor
						   int margin, int goneMargin,
						   Strength strength, int connectionType, boolean forceConnection) {

		if (toAnchor == null) {
			// 目标为空时断开连接
			mTarget = null;
			mMargin = 0;
			mGoneMargin = -1;
			mStrength = Strength.NONE;  // 强度属性为 none 当 目标被设置为 null 时
			this.connectionType = 2;
			return true;
		}
		// forceConnection skips the type check, so any anchor can be linked.
		if (!forceConnection && !isValidConnection(toAnchor)) {
			return false;
		}

		mTarget = toAnchor;
		// A zero or negative margin is stored as 0, so -8 becomes 0.
		if (margin > 0) {
			mMargin = margin;
		} else {
			mMargin = 0;
		}
		mGoneMargin = goneMargin;
		mStrength = strength;
		this.connectionType = connectionType;
		return true;

	}

	public boolean connect(ConstraintAnchor target, int margin, Strength strength, int type) {
		return connect(target, margin, -1, strength, type, false);
	}

	/**
	 * With mMargin 16 and mGoneMargin 4, a GONE target gives 4. With mGoneMargin -1 the result is
	 * 16, and a GONE owner gives 0.
	 */
	public int getMargin() {
		if (mOwner.getVisibility() == ConstraintWidget.GONE) {
			return 0;
		}
		if (mGoneMargin > -1) {
			if (mTarget != null && mTarget.mOwner.getVisibility() == ConstraintWidget.GONE) {
				return mGoneMargin;
			}
		}
		return mMargin;
	}

	@Override
	public String toString() {
		return mOwner.getDebugName() + ":" + mType.toString();
	}


}
