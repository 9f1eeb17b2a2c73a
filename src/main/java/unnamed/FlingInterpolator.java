/*
 * Maps elapsed time to a scroll position along a curve of up to three segments, in each of which
 * velocity changes linearly. Segment one runs over accelTime from startVelocity to peakVelocity,
 * segment two over decelTime from peakVelocity to endVelocity, and segment three over coastTime
 * from endVelocity to zero. startScroll sets the origin and direction, and computeCurve picks a
 * phase and fills the shared fields that getInterpolation and velocityAt read. getInterpolation
 * stores its input in lastInput, so getVelocity reports the velocity at the latest sample.
 */
package unnamed;

public class FlingInterpolator extends VelocityInterpolator
{
	public static final int PHASE_ACCEL_DECEL = 1;
	public static final int PHASE_ACCEL_COAST = 2;
	public static final int PHASE_ACCEL_COAST_DECEL = 3;
	public float start;
	public float lastInput;
	public float startVelocity;
	public float peakVelocity;
	public float endVelocity;
	public float accelDistance;
	public float peakDistance;
	public float totalDistance;
	public float accelTime;
	public float decelTime;
	public float coastTime;
	public int phase;
	public boolean reversed = false;

	@Override
	public float getInterpolation(float p1)
	{
		float position;
		if (p1 <= accelTime)
		{
			// Position is the integral of a linear velocity: v0·t + (vp−v0)·t²/(2·accelTime). For
			// example, with startVelocity 0, peakVelocity 10, accelTime 2 and t=2, this gives
			// 10·4/4 = 10, which is the average speed 5 times 2.
			position = (peakVelocity - startVelocity) * p1 * p1 / (2 * accelTime) + startVelocity * p1;
		}
		else if (phase == PHASE_ACCEL_DECEL)
		{
			// In this phase the move ends inside segment one, where accelDistance equals the
			// total, so the position holds there afterwards.
			position = accelDistance;
		}
		else if (p1 - accelTime < decelTime)
		{
			float t = p1 - accelTime;
			// accelDistance is added so the position is continuous where segment one ends.
			position = (endVelocity - peakVelocity) * t * t / (2 * decelTime) +
					(peakVelocity * t + accelDistance);
		}
		else if (phase == PHASE_ACCEL_COAST)
		{
			position = peakDistance;
		}
		else if (p1 - accelTime - decelTime < coastTime)
		{
			float t = p1 - accelTime - decelTime;
			// Velocity falls from endVelocity to zero over coastTime, which adds
			// endVelocity·coastTime/2. That amount is exactly the gap computeCurve leaves between
			// peakDistance and totalDistance.
			position = peakDistance + endVelocity * t - endVelocity * t * t / (2 * coastTime);
		}
		else
		{
			// This is reached only in the three-segment phase, the only phase whose branches
			// assign totalDistance.
			position = totalDistance;
		}
		lastInput = p1;
		return reversed ? start - position : start + position;
	}

	@Override
	public float getVelocity()
	{
		return reversed ? -velocityAt(lastInput) : velocityAt(lastInput);
	}

	public void startScroll(float start, float distance, float velocity, float duration, float deceleration, float maxVelocity)
	{
		this.start = start;
		// distance is compared with start, so it acts as an end position and the travel length is
		// its difference from start. For example, start 100 and distance 40 is reversed with a
		// travel of 60, and the velocity is negated so the curve is always computed moving
		// forward.
		reversed = start > distance;
		if (reversed)
		{
			computeCurve(-velocity, start - distance, deceleration, maxVelocity, duration);
		}
		else
		{
			computeCurve(velocity, distance - start, deceleration, maxVelocity, duration);
		}
	}

	/**
	 * Returns the time derivative of the matching getInterpolation segment, and 0 once the curve
	 * has finished.
	 */
	public float velocityAt(float p1)
	{
		if (p1 <= accelTime)
		{
			return (peakVelocity - startVelocity) * p1 / accelTime + startVelocity;
		}

		if (phase == PHASE_ACCEL_DECEL)
		{
			return 0f;
		}

		if (p1 - accelTime < decelTime)
		{
			return (endVelocity - peakVelocity) * (p1 - accelTime) / decelTime + peakVelocity;
		}

		if (phase == PHASE_ACCEL_COAST)
		{
			return 0f;
		}

		if (p1 - accelTime - decelTime < coastTime)
		{
			p1 = p1 - accelTime - decelTime;
			return endVelocity - p1 * endVelocity / coastTime;
		}
		return 0f;
	}

	public final void computeCurve(float initialVelocity, float totalDistance, float deceleration,
							  float maxVelocity, float duration)
	{
		// A zero velocity becomes a tiny positive one, so the divisions by initialVelocity in the
		// forward branches never divide by zero.
		if (initialVelocity == 0f)
		{
			initialVelocity = 0.0001f;
		}
		startVelocity = initialVelocity;

		// This is the time and distance needed to stop from initialVelocity at the given rate, v/a
		// and v²/(2a). For example, v=10 and a=5 give 2 and 10.
		float decelerationTime = initialVelocity / deceleration;
		float decelerateDistance = decelerationTime * initialVelocity / 2;
		if (initialVelocity < 0f)
		{
			float minTotalDeceleration = -initialVelocity / deceleration * initialVelocity / 2;
			// The argument equals a·D + v²/2, which is the squared peak speed for which ramping up
			// from v and back down to zero, both at rate a, covers exactly D.
			float maxVelocityWithoutCoast = (float) Math.sqrt(
					(totalDistance - minTotalDeceleration) * deceleration);

			if (maxVelocityWithoutCoast < maxVelocity)
			{
				phase = PHASE_ACCEL_COAST;
				startVelocity = initialVelocity;
				peakVelocity = maxVelocityWithoutCoast;
				endVelocity = 0f;
				accelTime = (peakVelocity - initialVelocity) / deceleration;
				decelTime = peakVelocity / deceleration;
				accelDistance = accelTime * (initialVelocity + peakVelocity) / 2;
				peakDistance = totalDistance;
				this.totalDistance = totalDistance;
			}
			else
			{
				phase = PHASE_ACCEL_COAST_DECEL;
				startVelocity = initialVelocity;
				peakVelocity = maxVelocity;
				endVelocity = maxVelocity;
				accelTime = (maxVelocity - initialVelocity) / deceleration;
				coastTime = maxVelocity / deceleration;
				accelDistance = accelTime * (initialVelocity + maxVelocity) / 2;
				// In this phase segment two has peak equal to end velocity, so it is a
				// constant-speed stretch. Its length is the distance left after the ramp up and
				// the final ramp down, divided by maxVelocity.
				decelTime =
						(totalDistance - accelDistance - maxVelocity * coastTime / 2) /
								maxVelocity;
				peakDistance = totalDistance - maxVelocity * coastTime / 2;
				this.totalDistance = totalDistance;
			}
		}
		else if (decelerateDistance >= totalDistance)
		{
			// The starting speed alone overshoots the target. Velocity therefore falls linearly to
			// zero in one segment, timed so that the average v/2 covers D. For example, v=10 and
			// D=5 give accelTime 1.
			phase = PHASE_ACCEL_DECEL;
			startVelocity = initialVelocity;
			peakVelocity = 0f;
			accelDistance = totalDistance;
			accelTime = 2 * totalDistance / initialVelocity;
		}
		else
		{
			// Otherwise the motion holds initialVelocity for the extra distance and then stops at
			// the given rate. For example, v=10, a=5 and D=30 give a coast of 20 taking 2 time
			// units plus 2 to stop. This plan is used only when that total is under duration.
			float coastDistance = totalDistance - decelerateDistance;
			float coastDuration = coastDistance / initialVelocity;
			if (coastDuration + decelerationTime < duration)
			{
				phase = PHASE_ACCEL_COAST;
				startVelocity = initialVelocity;
				peakVelocity = initialVelocity;
				endVelocity = 0f;
				accelDistance = coastDistance;
				peakDistance = totalDistance;
				accelTime = coastDuration;
				decelTime = decelerationTime;
			}
			else
			{
				// If that plan is too slow, the motion speeds up past initialVelocity using the
				// same peak formula as the negative-velocity case. For example, v=2, a=4 and D=10
				// give a peak of about 6.48, with about 4.75 covered rising and about 5.25
				// falling.
				float peakVelocityWithoutCoast = (float) Math.sqrt(
						initialVelocity * initialVelocity / 2 + deceleration * totalDistance);
				accelTime =
						(peakVelocityWithoutCoast - initialVelocity) / deceleration;
				decelTime = peakVelocityWithoutCoast / deceleration;
				if (peakVelocityWithoutCoast < maxVelocity)
				{
					phase = PHASE_ACCEL_COAST;
					startVelocity = initialVelocity;
					peakVelocity = peakVelocityWithoutCoast;
					endVelocity = 0f;
					accelTime =
							(peakVelocityWithoutCoast - initialVelocity) / deceleration;
					decelTime = peakVelocityWithoutCoast / deceleration;
					accelDistance =
							accelTime * (initialVelocity + peakVelocityWithoutCoast) / 2;
					peakDistance = totalDistance;
				}
				else
				{
					phase = PHASE_ACCEL_COAST_DECEL;
					startVelocity = initialVelocity;
					peakVelocity = maxVelocity;
					endVelocity = maxVelocity;
					accelTime = (maxVelocity - initialVelocity) / deceleration;
					coastTime = maxVelocity / deceleration;
					accelDistance = accelTime * (initialVelocity + maxVelocity) / 2;
					decelTime =
							(totalDistance - accelDistance - maxVelocity * coastTime / 2) /
									maxVelocity;
					peakDistance = totalDistance - maxVelocity * coastTime / 2;
					this.totalDistance = totalDistance;
				}
			}
		}

	}
}
